// Stand-in for the zxing embedded scanner's IntentIntegrator: initiateScan starts CaptureActivity
// for a result with the desired formats and the extras.
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.journeyapps.barcodescanner.CaptureActivity;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public final class IntentIntegrator {
   public static final int REQUEST_CODE = 0x0000c0de;
   public final Activity activity;
   public final HashMap moreExtras = new HashMap();
   public Collection desiredBarcodeFormats;

   public IntentIntegrator(Activity activity) {
      this.activity = activity;
   }

   public final void initiateScan() {
      // Adds no clear-top or clear-when-task-reset flags, which the scanner library sets.
      Intent intent = new Intent(this.activity, CaptureActivity.class).setAction("com.google.zxing.client.android.SCAN");
      if (this.desiredBarcodeFormats != null) {
         intent.putExtra("SCAN_FORMATS", String.join(",", this.desiredBarcodeFormats));
      }
      for (Object entry : this.moreExtras.entrySet()) {
         String key = (String) ((Map.Entry) entry).getKey();
         Object value = ((Map.Entry) entry).getValue();
         if (value instanceof Boolean) {
            intent.putExtra(key, (Boolean) value);
         } else {
            // Numbers and arrays become strings here, where the library keeps their types.
            intent.putExtra(key, String.valueOf(value));
         }
      }
      this.activity.startActivityForResult(intent, REQUEST_CODE);
   }
}
