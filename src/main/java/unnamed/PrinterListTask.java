/*
 * Runs on a named worker thread, for example one started by MainActivity once permissions are
 * answered. Collects PrinterUtils.getPrinters and answers reply on the UI thread with one entry
 * per printer.
 */
package unnamed;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the printers (kind 0) and replies on the UI thread with a map per printer.
 */
public final class PrinterListTask implements Runnable {
   public final Activity activity;
   public final MethodChannel.Result reply;
   public final int kind;

   public PrinterListTask(Activity activity, MethodChannel.Result reply, int kind) {
      this.activity = activity;
      this.reply = reply;
      this.kind = kind;
   }

   @Override
   public void run() {
      List printers = new ArrayList();
      for (PrinterInfo printer : PrinterUtils.getPrinters(this.activity)) {
         // Each entry carries name, address and likely, in the order getPrinters returns them.
         printers.add(rl.J(new rn("name", printer.name), new rn("address", printer.address), new rn("likely", printer.likely)));
      }
      this.activity.runOnUiThread(() -> this.reply.success(printers));
   }
}
