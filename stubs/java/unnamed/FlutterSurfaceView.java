// Stand-in for Flutter's FlutterSurfaceView, with its renderer.
package unnamed;

import android.content.Context;
import android.view.SurfaceView;

import io.flutter.embedding.engine.renderer.FlutterRenderer;

public class FlutterSurfaceView extends SurfaceView {
   public boolean isSurfaceAvailableForRendering;
   public boolean isPaused;
   public FlutterRenderer flutterRenderer;

   public FlutterSurfaceView(Context context) {
      super(context);
      this.getHolder().addCallback(new SurfaceCallback(this, 1));
   }

   public void connectSurfaceToRenderer() {
      // Skips Flutter's null checks and startRenderingToSurface, going straight to the engine.
      this.flutterRenderer.flutterJNI.onSurfaceCreated(this.getHolder().getSurface());
   }
}
