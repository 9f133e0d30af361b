// Stand-in for Kotlin's RestrictedContinuationImpl (renamed mr), a continuation base like u6.
package unnamed;

import kotlin.coroutines.Continuation;

public abstract class mr extends u6 {
   public mr(Continuation completion) {
      super(completion);
   }
}
