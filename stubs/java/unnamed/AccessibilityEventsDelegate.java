// Stand-in for Flutter's AccessibilityEventsDelegate, which holds the accessibility bridge.
package unnamed;

import io.flutter.view.AccessibilityBridge;

public final class AccessibilityEventsDelegate {
   public AccessibilityBridge accessibilityBridge;
}
