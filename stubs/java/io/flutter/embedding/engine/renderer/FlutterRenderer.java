// Stand-in for Flutter's FlutterRenderer: flutterJNI is the engine's native side.
package io.flutter.embedding.engine.renderer;

import io.flutter.embedding.engine.FlutterJNI;

public final class FlutterRenderer {
   public final FlutterJNI flutterJNI = new FlutterJNI();

   /**
    * Calls onSurfaceDestroyed even with no surface attached, unlike Flutter, which checks for one
    * first.
    */
   public void stopRenderingToSurface() {
      this.flutterJNI.onSurfaceDestroyed();
   }
}
