// Stand-in for the Flutter engine's method channels: a channel name to handler registry. The engine
// (played here by the start and the tests) looks a handler up and sends it method calls.
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class EngineChannel {
   private static final ConcurrentHashMap<String, MethodChannel.MethodCallHandler> handlers = new ConcurrentHashMap<>();

   private EngineChannel() {
   }

   public static void register(String name, MethodChannel.MethodCallHandler handler) {
      handlers.put(name, handler);
   }

   public static MethodChannel.MethodCallHandler get(String name) {
      return handlers.get(name);
   }
}
