// Stand-in for Kotlin's ContinuationImpl: resumeWith runs invokeSuspend and hands its outcome to
// the completion unless it suspended.
package unnamed;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public abstract class ContinuationImpl implements Continuation {
   public final Continuation completion;

   public ContinuationImpl(Continuation completion) {
      this.completion = completion;
   }

   public abstract Object invokeSuspend(Object result);

   @Override
   public void resumeWith(Object result) {
      Object outcome;
      try {
         outcome = this.invokeSuspend(result);
         if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return;
         }
      } catch (Throwable failure) {
         outcome = new Result.Failure(failure);
      }
      // Kotlin unwinds nested continuations in a loop and releases the intercepted one first; this
      // stub just calls completion.
      this.completion.resumeWith(outcome);
   }
}
