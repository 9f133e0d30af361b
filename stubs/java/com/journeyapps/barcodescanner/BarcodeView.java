// Stand-in for the zxing embedded scanner's BarcodeView: startPreviewIfReady starts the camera preview
// (the camera is not rebuilt: previewing records that it was started) once the surface size is known.
package com.journeyapps.barcodescanner;

import android.content.Context;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import unnamed.Size;
import unnamed.SurfaceCallback;

public class BarcodeView extends FrameLayout {
   public Size currentSurfaceSize;
   public boolean previewing;
   public final SurfaceView surfaceView;

   public BarcodeView(Context context) {
      super(context);
      this.surfaceView = new SurfaceView(context);
      this.surfaceView.getHolder().addCallback(new SurfaceCallback(this, 0));
      this.addView(this.surfaceView);
   }

   public void startPreviewIfReady() {
      if (this.currentSurfaceSize != null) {
         this.previewing = true;
      }
   }
}
