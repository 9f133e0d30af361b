// Stand-in for Kotlin's ContinuationImpl (renamed u6): resumeWith runs n and hands its outcome to
// the completion unless n suspended.
package unnamed;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public abstract class u6 implements Continuation {
   public final Continuation completion;

   public u6(Continuation completion) {
      this.completion = completion;
   }

   public abstract Object n(Object result);

   @Override
   public void resumeWith(Object result) {
      Object outcome;
      try {
         outcome = this.n(result);
         if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return;
         }
      } catch (Throwable failure) {
         outcome = new Result.Failure(failure);
      }
      this.completion.resumeWith(outcome);
   }
}
