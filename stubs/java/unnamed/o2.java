// Stand-in for androidx.core's insets controller helper (renamed o2): p sets the light status bar.
package unnamed;

import android.view.WindowInsetsController;

public final class o2 {
   private o2() {
   }

   public static void p(WindowInsetsController controller) {
      int light = WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS;
      controller.setSystemBarsAppearance(light, light);
   }
}
