// Stand-in for the zxing embedded scanner's IntentIntegrator (renamed xh): a starts CaptureActivity
// for a result with the formats in c and the extras in b.
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.journeyapps.barcodescanner.CaptureActivity;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public final class xh {
   public static final int REQUEST_CODE = 0x0000c0de;
   public final Activity activity;
   public final HashMap b = new HashMap();
   public Collection c;

   public xh(Activity activity) {
      this.activity = activity;
   }

   public final void a() {
      Intent intent = new Intent(this.activity, CaptureActivity.class).setAction("com.google.zxing.client.android.SCAN");
      if (this.c != null) {
         intent.putExtra("SCAN_FORMATS", String.join(",", this.c));
      }
      for (Object entry : this.b.entrySet()) {
         String key = (String) ((Map.Entry) entry).getKey();
         Object value = ((Map.Entry) entry).getValue();
         if (value instanceof Boolean) {
            intent.putExtra(key, (Boolean) value);
         } else {
            intent.putExtra(key, String.valueOf(value));
         }
      }
      this.activity.startActivityForResult(intent, REQUEST_CODE);
   }
}
