package unnamed;

import android.util.Log;
import android.view.SurfaceHolder;
import android.view.View;

import com.journeyapps.barcodescanner.BarcodeView;

import io.flutter.embedding.engine.renderer.FlutterRenderer;

/**
 * kind chooses the target type: 0 means target is a BarcodeView, and any other value means it is
 * cast to FlutterSurfaceView.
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
               // The new surface size is stored on the view before startPreviewIfReady() runs.
               barcodeView.currentSurfaceSize = new Size(width, height);
               barcodeView.startPreviewIfReady();
            } else {
               Log.e("d4", "*** WARNING *** surfaceChanged() gave us a null surface!");
            }
            break;
         default:
            FlutterSurfaceView surfaceView = (FlutterSurfaceView) this.target;
            FlutterRenderer renderer = surfaceView.flutterRenderer;
            // For these targets, the renderer is only told about size changes when set and isPaused is
            // false.
            if (renderer != null && !surfaceView.isPaused) {
               if (renderer != null) {
                  renderer.flutterJNI.onSurfaceChanged(width, height);
               } else {
                  Preconditions.error("changeSurfaceSize() should only be called when flutterRenderer is non-null.");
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
            FlutterSurfaceView surfaceView = (FlutterSurfaceView) this.target;
            // Availability is set before the renderer check, so the state is recorded even with no
            // renderer attached.
            surfaceView.isSurfaceAvailableForRendering = true;
            if (surfaceView.flutterRenderer != null && !surfaceView.isPaused) {
               surfaceView.connectSurfaceToRenderer();
            }
      }
   }

   @Override
   public final void surfaceDestroyed(SurfaceHolder holder) {
      switch (this.kind) {
         case 0:
            BarcodeView barcodeView = (BarcodeView) this.target;
            // Clearing the stored size drops it once the surface is gone.
            barcodeView.currentSurfaceSize = null;
            break;
         default:
            FlutterSurfaceView surfaceView = (FlutterSurfaceView) this.target;
            surfaceView.isSurfaceAvailableForRendering = false;
            FlutterRenderer renderer = surfaceView.flutterRenderer;
            if (renderer != null && !surfaceView.isPaused) {
               if (renderer != null) {
                  renderer.stopRenderingToSurface();
               } else {
                  Preconditions.error("disconnectSurfaceFromRenderer() should only be called when flutterRenderer is non-null.");
               }
            }
      }
   }

   private final void ignoreHolder(SurfaceHolder holder) {
   }
}
