// Stand-in for androidx.core's insets controller helpers (renamed a20): a clears the light status
// bar, b sets and c clears the light navigation bar.
package unnamed;

import android.view.WindowInsetsController;

public final class a20 {
   private a20() {
   }

   public static void a(WindowInsetsController controller) {
      controller.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
   }

   public static void b(WindowInsetsController controller) {
      int light = WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS;
      controller.setSystemBarsAppearance(light, light);
   }

   public static void c(WindowInsetsController controller) {
      controller.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
   }
}
