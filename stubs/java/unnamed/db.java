// Stand-in for Kotlin's EmptyMap (renamed db; the instance is db.c).
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class db {
   public static final Map c = Collections.emptyMap();

   private db() {
   }
}
