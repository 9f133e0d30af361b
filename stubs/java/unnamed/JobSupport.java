// Stand-in for kotlinx.coroutines' JobSupport: makeCompletingOnce completes the job once with
// state.
package unnamed;

public class JobSupport {
   public Object state;

   /**
    * Returns a boolean; kotlinx's returns a state marker and can wait for children.
    */
   public synchronized boolean makeCompletingOnce(Object proposedState) {
      if (this.state != null) {
         return false;
      }
      this.state = proposedState;
      return true;
   }
}
