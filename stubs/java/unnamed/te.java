// Stand-in for Flutter's FlutterSurfaceView (renamed te): a available, b paused, c the renderer; e
// connects the surface to the renderer.
package unnamed;

import android.content.Context;
import android.view.SurfaceView;

public class te extends SurfaceView {
   public boolean a;
   public boolean b;
   public io.flutter.embedding.engine.renderer.e c;

   public te(Context context) {
      super(context);
      this.getHolder().addCallback(new SurfaceCallback(this, 1));
   }

   public void e() {
      this.c.a.onSurfaceCreated(this.getHolder().getSurface());
   }
}
