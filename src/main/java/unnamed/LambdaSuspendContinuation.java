package unnamed;

import kotlin.coroutines.Continuation;

public final class LambdaSuspendContinuation extends mr {
   public int label;
   public final fg block;

   public LambdaSuspendContinuation(fg block, Continuation completion) {
      super(completion);
      this.block = block;
   }

   @Override
   public final Object n(Object result) {
      switch (this.label) {
         case 0:
            // label advances before block runs, so a resumption lands in case 1 and returns its
            // result.
            this.label = 1;
            kotlin.a.b(result);
            iz.b(1, this.block);
            return this.block.h(this);

         case 1:
            this.label = 2;
            kotlin.a.b(result);
            return result;

         default:
            // Any call after the second reports that the coroutine already completed.
            e0.c("This coroutine had already completed");
            return null;
      }
   }
}
