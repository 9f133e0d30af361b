// Stand-in for kotlinx.coroutines' JobSupport (renamed xi): G completes the job once with state.
package unnamed;

public class xi {
   public Object state;

   public synchronized boolean G(Object proposedState) {
      if (this.state != null) {
         return false;
      }
      this.state = proposedState;
      return true;
   }
}
