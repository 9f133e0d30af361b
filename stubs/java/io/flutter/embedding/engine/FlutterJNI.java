// Stand-in for the Flutter engine's native side: it records the surface it renders to and its size.
package io.flutter.embedding.engine;

import android.view.Surface;

public final class FlutterJNI {
   public boolean surfaceConnected;
   public Surface surface;
   public int width;
   public int height;

   public void onSurfaceCreated(Surface surface) {
      this.surfaceConnected = true;
      this.surface = surface;
   }

   public void onSurfaceChanged(int width, int height) {
      this.width = width;
      this.height = height;
   }

   public void onSurfaceDestroyed() {
      this.surfaceConnected = false;
      this.surface = null;
   }
}
