/*
 * Runs PrinterUtils.printTicket on a worker thread and passes the outcome to a PrintResultReporter
 * of kind 1 on the UI thread, which answers reply.
 */
package unnamed;

import android.app.Activity;

import kotlin.Result;

/**
 * Prints a ticket and replies on the UI thread.
 */
public final class TicketPrintTask implements Runnable {
   public final Activity activity;
   public final String address;
   public final TicketSpec spec;
   public final MethodChannel.Result reply;

   public TicketPrintTask(Activity activity, String address, TicketSpec spec, MethodChannel.Result reply) {
      this.activity = activity;
      this.address = address;
      this.spec = spec;
      this.reply = reply;
   }

   @Override
   public void run() {
      Object result;
      try {
         result = PrinterUtils.printTicket(this.activity, this.address, this.spec);
      } catch (Throwable e) {
         // A throw becomes a Kotlin Result failure, so the reporter sees the same shape of value
         // either way.
         result = Result.constructor_impl(new Result.Failure(e));
      }
      this.activity.runOnUiThread(new PrintResultReporter(result, this.reply, 1));
   }
}
