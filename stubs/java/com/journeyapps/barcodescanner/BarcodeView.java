// Stand-in for the zxing embedded scanner's BarcodeView: p is the surface size, f starts the camera
// preview (the camera is not rebuilt: previewing records that it was started) once the size is known.
package com.journeyapps.barcodescanner;

import android.content.Context;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import unnamed.SurfaceCallback;
import unnamed.kw;

public class BarcodeView extends FrameLayout {
   public kw p;
   public boolean previewing;
   public final SurfaceView surfaceView;

   public BarcodeView(Context context) {
      super(context);
      this.surfaceView = new SurfaceView(context);
      this.surfaceView.getHolder().addCallback(new SurfaceCallback(this, 0));
      this.addView(this.surfaceView);
   }

   public void f() {
      if (this.p != null) {
         this.previewing = true;
      }
   }
}
