// Stand-in for Flutter's KeyEventChannel, for its EventResponseHandler: it is told whether a key was
// handled.
package unnamed;

public final class KeyEventChannel {
   private KeyEventChannel() {
   }

   public interface EventResponseHandler {
      void onFrameworkResponse(boolean handled);
   }
}
