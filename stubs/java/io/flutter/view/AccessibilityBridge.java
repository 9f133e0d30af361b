// Stand-in for Flutter's AccessibilityBridge: it takes hover events while touch
// exploration (on) is enabled.
package io.flutter.view;

import android.view.MotionEvent;

public final class AccessibilityBridge {
   public boolean on;

   public boolean onAccessibilityHoverEvent(MotionEvent event, boolean ignorePlatformViews) {
      // Returns the flag without reading the event, which Flutter's bridge hit-tests.
      return this.on;
   }
}
