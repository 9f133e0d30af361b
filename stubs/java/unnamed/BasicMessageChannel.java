// Stand-in for Flutter's BasicMessageChannel, for its Reply callback.
package unnamed;

public final class BasicMessageChannel {
   private BasicMessageChannel() {
   }

   public interface Reply {
      void reply(Object reply);
   }
}
