// Stand-in for Kotlin's RestrictedContinuationImpl, a continuation base like ContinuationImpl.
package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Adds no check, unlike Kotlin's, which requires an empty context.
 */
public abstract class RestrictedContinuationImpl extends ContinuationImpl {
   public RestrictedContinuationImpl(Continuation completion) {
      super(completion);
   }
}
