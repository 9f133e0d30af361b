/*
 * Runs a one-argument suspend block as a coroutine body, driven by a label state machine. Label 0
 * checks the incoming result and invokes the block with this continuation. Label 1 checks the
 * resumed result and returns it. Any later resume raises an "already completed" error.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class LambdaSuspendContinuation extends RestrictedContinuationImpl {
   public int label;
   public final Function1 block;

   public LambdaSuspendContinuation(Function1 block, Continuation completion) {
      super(completion);
      this.block = block;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      switch (this.label) {
         case 0:
            this.label = 1;
            kotlin.ResultKt.throwOnFailure(result);
            TypeIntrinsics.beforeCheckcastToFunctionOfArity(1, this.block);
            return this.block.invoke(this);

         case 1:
            this.label = 2;
            kotlin.ResultKt.throwOnFailure(result);
            return result;

         default:
            Preconditions.error("This coroutine had already completed");
            return null;
      }
   }
}
