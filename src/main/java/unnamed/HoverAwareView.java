package unnamed;

import android.content.Context;
import android.view.MotionEvent;

public final class HoverAwareView extends ge {
   public r0 accessibilityDelegate;

   @Override
   public boolean onHoverEvent(MotionEvent event) {
      // Hover events go to the accessibility bridge first. Because of the short-circuit,
      // super.onHoverEvent only runs when there is no bridge or it declines.
      r0 delegate = this.accessibilityDelegate;
      boolean handled = false;
      io.flutter.view.b bridge;
      if (delegate == null) {
         bridge = null;
      } else {
         bridge = delegate.a;
      }

      if (bridge != null) {
         if (bridge.e(event, true)) {
            handled = true;
         }
      }

      return handled || super.onHoverEvent(event);
   }

   public HoverAwareView(Context context, int width, int height, int orientation) {
      super(context, width, height, orientation);
   }
}
