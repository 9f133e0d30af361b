/*
 * Image view that offers hover events to a Flutter accessibility bridge before normal handling.
 * The bridge is reached through accessibilityDelegate, and either one may be null.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;

import io.flutter.view.AccessibilityBridge;

public final class HoverAwareView extends FlutterImageView {
   public AccessibilityEventsDelegate accessibilityDelegate;

   @Override
   public boolean onHoverEvent(MotionEvent event) {
      AccessibilityEventsDelegate delegate = this.accessibilityDelegate;
      boolean handled = false;
      AccessibilityBridge bridge;
      if (delegate == null) {
         bridge = null;
      } else {
         bridge = delegate.accessibilityBridge;
      }

      if (bridge != null) {
         if (bridge.onAccessibilityHoverEvent(event, true)) {
            handled = true;
         }
      }

      // The || short-circuits, so super.onHoverEvent runs only when there is no bridge or the
      // bridge did not consume the event.
      return handled || super.onHoverEvent(event);
   }

   public HoverAwareView(Context context, int width, int height, int orientation) {
      super(context, width, height, orientation);
   }
}
