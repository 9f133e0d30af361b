// Stand-in for kotlinx.coroutines' Unconfined dispatcher (renamed uz): runs a block where it is
// dispatched.
package unnamed;

public final class uz extends AbstractDispatcher {
   @Override
   public void dispatch(y6 context, Runnable block) {
      block.run();
   }
}
