// Stand-in for Kotlin's MapsKt (renamed rl): J is mapOf(pairs), keeping their order.
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class rl {
   private rl() {
   }

   public static Map J(rn... pairs) {
      Map map = new LinkedHashMap(pairs.length * 2);
      for (rn pair : pairs) {
         map.put(pair.first, pair.second);
      }
      return map;
   }
}
