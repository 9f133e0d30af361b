/*
 * Lets a thread block until the printer service reports the outcome of one step.
 */
package unnamed;

import android.os.Binder;
import android.os.Parcel;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * A printer callback that can be waited on: the service answers with one int, non-zero for success.
 */
public final class ResultWaiter extends Binder {
   private final CountDownLatch answered = new CountDownLatch(1);
   private volatile Boolean result;

   @Override
   protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
      // The result is stored before the latch opens, so await reads it. A later answer overwrites
      // the result, while the latch stays open.
      this.result = data.readInt() != 0;
      this.answered.countDown();
      return true;
   }

   /** TRUE or FALSE as answered, or null when no answer came within timeoutMs. */
   public Boolean await(long timeoutMs) throws InterruptedException {
      // Throws InterruptedException if the thread is interrupted while waiting.
      return this.answered.await(timeoutMs, TimeUnit.MILLISECONDS) ? this.result : null;
   }
}
