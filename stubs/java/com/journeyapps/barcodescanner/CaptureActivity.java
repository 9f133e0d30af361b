// Stand-in for the zxing embedded scanner's camera screen: it shows a BarcodeView and keeps a
// ScanLifecycle whose battery receiver is registered while the screen is resumed. The scanned text
// comes back to the caller as the SCAN_RESULT extra.
package com.journeyapps.barcodescanner;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import unnamed.ScanLifecycle;
import unnamed.PowerStatusReceiver;

public class CaptureActivity extends Activity {
   public BarcodeView barcodeView;
   public ScanLifecycle lifecycle;

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.barcodeView = new BarcodeView(this);
      this.setContentView(this.barcodeView);
      this.lifecycle = new ScanLifecycle(this, null);
   }

   @Override
   protected void onResume() {
      super.onResume();
      this.registerReceiver((PowerStatusReceiver) this.lifecycle.receiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
      this.lifecycle.registered = true;
   }

   @Override
   protected void onPause() {
      super.onPause();
      this.lifecycle.release();
   }
}
