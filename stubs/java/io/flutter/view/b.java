// Stand-in for Flutter's AccessibilityBridge (renamed b): it takes hover events while touch
// exploration (on) is enabled.
package io.flutter.view;

import android.view.MotionEvent;

public final class b {
   public boolean on;

   public boolean e(MotionEvent event, boolean ignorePlatformViews) {
      return this.on;
   }
}
