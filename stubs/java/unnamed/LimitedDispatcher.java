// Stand-in for kotlinx.coroutines' LimitedDispatcher: runs blocks on dispatcher with at most
// parallelism of them at once.
package unnamed;

import java.util.ArrayDeque;

public final class LimitedDispatcher extends AbstractDispatcher {
   private final AbstractDispatcher dispatcher;
   private final int parallelism;
   private final ArrayDeque<Runnable> queue = new ArrayDeque<>();
   private int running;

   public LimitedDispatcher(AbstractDispatcher dispatcher, int parallelism) {
      this.dispatcher = dispatcher;
      this.parallelism = parallelism;
   }

   @Override
   public void dispatch(CoroutineContext context, Runnable block) {
      synchronized (this.queue) {
         this.queue.add(block);
         if (this.running >= this.parallelism) {
            return;
         }
         this.running++;
      }
      this.dispatcher.dispatch(context, () -> {
         // Drains the whole queue at once; kotlinx's worker redispatches itself after a batch of
         // tasks.
         for (;;) {
            Runnable task;
            synchronized (this.queue) {
               task = this.queue.poll();
               if (task == null) {
                  this.running--;
                  return;
               }
            }
            task.run();
         }
      });
   }
}
