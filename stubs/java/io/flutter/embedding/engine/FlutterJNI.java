// Stand-in for the Flutter engine's native side: it records whether a surface is connected and its size.
package io.flutter.embedding.engine;

import android.view.Surface;

public final class FlutterJNI {
   public boolean surfaceConnected;
   public int width;
   public int height;

   /**
    * Only records the flag; Flutter's FlutterJNI hands the surface to native engine code.
    */
   public void onSurfaceCreated(Surface surface) {
      this.surfaceConnected = true;
   }

   public void onSurfaceChanged(int width, int height) {
      this.width = width;
      this.height = height;
   }

   public void onSurfaceDestroyed() {
      this.surfaceConnected = false;
   }
}
