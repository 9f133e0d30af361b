// Stand-in for the Flutter engine's method channels: a channel name to handler registry. The engine
// (played here by the start and the tests) looks a handler up and sends it qz calls.
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class EngineChannel {
   private static final ConcurrentHashMap<String, q2> handlers = new ConcurrentHashMap<>();

   private EngineChannel() {
   }

   public static void register(String name, q2 handler) {
      handlers.put(name, handler);
   }

   public static q2 get(String name) {
      return handlers.get(name);
   }
}
