// Stand-in for kotlinx.coroutines' Unconfined dispatcher: runs a block where it is dispatched.
package unnamed;

public final class Unconfined extends AbstractDispatcher {
   @Override
   public void dispatch(CoroutineContext context, Runnable block) {
      // kotlinx's Unconfined.dispatch throws unless called from yield.
      block.run();
   }
}
