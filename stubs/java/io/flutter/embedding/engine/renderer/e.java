// Stand-in for Flutter's FlutterRenderer (renamed e): a is the engine's JNI side, e stops rendering
// to the surface.
package io.flutter.embedding.engine.renderer;

import io.flutter.embedding.engine.FlutterJNI;

public final class e {
   public final FlutterJNI a = new FlutterJNI();

   public void e() {
      this.a.onSurfaceDestroyed();
   }
}
