// Stand-in for androidx.core's insets controller helpers: light status and navigation bars on and
// off.
package unnamed;

import android.view.WindowInsetsController;

public final class LightSystemBars {
   private LightSystemBars() {
   }

   public static void setStatusBars(WindowInsetsController controller) {
      int light = WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS;
      controller.setSystemBarsAppearance(light, light);
   }

   public static void clearStatusBars(WindowInsetsController controller) {
      controller.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
   }

   public static void setNavigationBars(WindowInsetsController controller) {
      int light = WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS;
      controller.setSystemBarsAppearance(light, light);
   }

   public static void clearNavigationBars(WindowInsetsController controller) {
      controller.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
   }
}
