/*
 * Small helpers: a permission request, a parallelism check and an identity tag.
 */
package unnamed;

import android.app.Activity;

public final class ContextUtils {
   private ContextUtils() {
   }

   public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
      // The answer arrives later in the activity's onRequestPermissionsResult, under the same
      // requestCode.
      activity.requestPermissions(permissions, requestCode);
   }

   public static void checkParallelism(int parallelism) {
      if (parallelism < 1) {
         // Zero and negative levels are rejected; 1 is the smallest accepted value.
         throw new IllegalArgumentException("Expected positive parallelism level, but got " + parallelism);
      }
   }

   public static String hexAddress(Object value) {
      // Hex of the identity hash; it is not unique and does not follow equals.
      return Integer.toHexString(System.identityHashCode(value));
   }
}
