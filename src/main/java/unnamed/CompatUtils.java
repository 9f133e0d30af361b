/*
 * Thin wrappers over two platform calls.
 */
package unnamed;

import android.content.Context;

import java.util.Arrays;
import java.util.List;

public final class CompatUtils {
   private CompatUtils() {
   }

   public static <T> List<T> listOf(T[] items) {
      // Returns a fixed-size list backed by the array: writes show through to the array, and add
      // or remove throw.
      return Arrays.asList(items);
   }

   public static int checkSelfPermission(Context context, String permission) {
      return context.checkSelfPermission(permission);
   }
}
