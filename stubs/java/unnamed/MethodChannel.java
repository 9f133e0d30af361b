// Stand-in for Flutter's MethodChannel, for its Result and MethodCallHandler types.
package unnamed;

public final class MethodChannel {
   private MethodChannel() {
   }

   public interface Result {
      void success(Object result);

      void error(String code, String message, Object details);

      void notImplemented();
   }

   public interface MethodCallHandler {
      void onMethodCall(MethodCall call, MethodChannel.Result result);
   }
}
