// Stand-in for the zxing embedded scanner's battery receiver: paused while the device runs on
// battery.
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

public final class PowerStatusReceiver extends BroadcastReceiver {
   public final ScanLifecycle lifecycle;

   public PowerStatusReceiver(ScanLifecycle lifecycle) {
      this.lifecycle = lifecycle;
   }

   @Override
   public void onReceive(Context context, Intent intent) {
      if (Intent.ACTION_BATTERY_CHANGED.equals(intent.getAction())) {
         // Sets the flag at once, while the library's receiver posts the change to a handler.
         this.lifecycle.paused = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1) <= 0;
      }
   }
}
