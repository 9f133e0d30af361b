/*
 * Runs on a worker thread: it calls PrinterUtils.printPinSlip, which may block, then hands the
 * outcome to a PrintResultReporter of kind 0 on the UI thread, where reply is answered.
 */
package unnamed;

import android.app.Activity;

import kotlin.Result;

/**
 * Prints a PIN slip and replies on the UI thread.
 */
public final class PinSlipPrintTask implements Runnable {
   public final Activity activity;
   public final String address;
   public final String merchantName;
   public final String passportCode;
   public final String subjectTitle;
   public final String pin;
   public final MethodChannel.Result reply;

   public PinSlipPrintTask(Activity activity, String address, String merchantName, String passportCode, String subjectTitle, String pin, MethodChannel.Result reply) {
      this.activity = activity;
      this.address = address;
      this.merchantName = merchantName;
      this.passportCode = passportCode;
      this.subjectTitle = subjectTitle;
      this.pin = pin;
      this.reply = reply;
   }

   @Override
   public void run() {
      Object result;
      try {
         result = PrinterUtils.printPinSlip(this.activity, this.address, this.merchantName, this.passportCode, this.subjectTitle, this.pin);
      } catch (Throwable e) {
         // Any throwable, even an Error, becomes a Kotlin Result failure, so the reporter gets the
         // same kind of value whether printing returned or threw.
         result = Result.constructor_impl(new Result.Failure(e));
      }
      this.activity.runOnUiThread(new PrintResultReporter(result, this.reply, 0));
   }
}
