/*
 * Receives step results from the printer service when no thread waits for them.
 */
package unnamed;

import android.os.Binder;
import android.os.Parcel;
import android.util.Log;

/**
 * A printer callback nobody waits on: it logs a failed step.
 */
public final class PrintCallback extends Binder {
   public final int kind;

   public PrintCallback(int kind) {
      this.kind = kind;
   }

   @Override
   protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
      // The first int is the step's outcome: zero is logged as a failure together with kind, and
      // any other value is ignored.
      if (data.readInt() == 0) {
         Log.w("PrintCallback", "Q2i print step failed (kind " + this.kind + ")");
      }
      return true;
   }
}
