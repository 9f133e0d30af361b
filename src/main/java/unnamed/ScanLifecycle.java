/*
 * Holds scanner-screen state for a context. The CaptureActivity constructor starts unregistered,
 * with a PowerStatusReceiver and a Handler. The qd constructor starts registered and not paused,
 * and leaves callback, handler and receiver null. release() drops pending handler messages, then
 * unregisters the receiver only when it is registered.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

import com.journeyapps.barcodescanner.CaptureActivity;

public final class ScanLifecycle {
   public final Context context;
   public Object callback;
   public Object handler;
   public Object receiver;
   public boolean registered;
   public boolean paused;

   public ScanLifecycle(CaptureActivity activity, k4 callback) {
      this.registered = false;
      this.context = activity;
      this.callback = callback;
      this.receiver = new PowerStatusReceiver(this);
      this.handler = new Handler();
   }

   public void release() {
      ((Handler) this.handler).removeCallbacksAndMessages(null);
      if (this.registered) {
         ((CaptureActivity) this.context).unregisterReceiver((PowerStatusReceiver) this.receiver);
         // Clearing the flag makes a repeated release() skip unregisterReceiver.
         this.registered = false;
      }

   }

   public ScanLifecycle(qd context) {
      this.registered = true;
      this.paused = false;
      this.context = context;
   }
}
