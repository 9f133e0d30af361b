package unnamed;

import android.util.Log;
import android.view.SurfaceHolder;
import android.view.View;

import com.journeyapps.barcodescanner.BarcodeView;

/**
 * kind chooses the target type: 0 means target is a BarcodeView, and any other value means it is
 * cast to te.
 */
public final class SurfaceCallback implements SurfaceHolder.Callback {

   public final int kind;
   public final View target;

   public SurfaceCallback(View target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
      switch (this.kind) {
         case 0:
            if (holder != null) {
               BarcodeView barcodeView = (BarcodeView) this.target;
               // The new surface size is stored on the view before f() runs.
               barcodeView.p = new kw(width, height);
               barcodeView.f();
            } else {
               Log.e("d4", "*** WARNING *** surfaceChanged() gave us a null surface!");
            }
            break;
         default:
            te surfaceView = (te) this.target;
            io.flutter.embedding.engine.renderer.e renderer = surfaceView.c;
            // For te targets, the renderer is only told about size changes when c is set and b is
            // false.
            if (renderer != null && !surfaceView.b) {
               if (renderer != null) {
                  renderer.a.onSurfaceChanged(width, height);
               } else {
                  e0.c("changeSurfaceSize() should only be called when flutterRenderer is non-null.");
               }
            }
      }
   }

   @Override
   public final void surfaceCreated(SurfaceHolder holder) {
      switch (this.kind) {
         case 0:
            // Kind 0 ignores creation; the size only arrives through surfaceChanged.
            break;
         default:
            te surfaceView = (te) this.target;
            // a is set before the renderer check, so the surface state is recorded even with no
            // renderer attached.
            surfaceView.a = true;
            if (surfaceView.c != null && !surfaceView.b) {
               surfaceView.e();
            }
      }
   }

   @Override
   public final void surfaceDestroyed(SurfaceHolder holder) {
      switch (this.kind) {
         case 0:
            BarcodeView barcodeView = (BarcodeView) this.target;
            // Clearing p drops the stored size once the surface is gone.
            barcodeView.p = null;
            break;
         default:
            te surfaceView = (te) this.target;
            surfaceView.a = false;
            io.flutter.embedding.engine.renderer.e renderer = surfaceView.c;
            if (renderer != null && !surfaceView.b) {
               if (renderer != null) {
                  renderer.e();
               } else {
                  e0.c("disconnectSurfaceFromRenderer() should only be called when flutterRenderer is non-null.");
               }
            }
      }
   }

   private final void ignoreHolder(SurfaceHolder holder) {
   }
}
