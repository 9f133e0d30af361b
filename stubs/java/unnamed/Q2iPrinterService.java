// Stand-in for the Q2i's built-in printer service (a device, not rebuilt). It decodes PrinterStub's
// transactions, keeps what it was asked to print in order (text, bitmaps, "[qr ...]", "[commit]"),
// answers with status (0, ready, unless set) and tells each callback that its step succeeded.
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Q2iPrinterService extends Binder {
   public final List<Object> printed = Collections.synchronizedList(new ArrayList<>());
   public volatile int status;

   @Override
   protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      data.enforceInterface(PrinterStub.DESCRIPTOR);
      ClassLoader loader = this.getClass().getClassLoader();
      switch (code) {
         case PrinterStub.PRINT_TEXT:
            this.printed.add(data.readValue(loader));
            data.readValue(loader);
            break;
         case PrinterStub.PRINT_BITMAP:
            data.readValue(loader);
            this.printed.add(data.readValue(loader));
            break;
         case PrinterStub.PRINT_QR_CODE:
            this.printed.add("[qr " + data.readValue(loader) + "]");
            data.readValue(loader);
            break;
         case PrinterStub.SET_ALIGNMENT:
            data.readValue(loader);
            break;
         case PrinterStub.COMMIT_PRINT:
            this.printed.add("[commit]");
            break;
         default:
            break;
      }
      IBinder callback = data.readStrongBinder();
      reply.writeNoException();
      reply.writeInt(this.status);
      if (callback != null) {
         Parcel answer = Parcel.obtain();
         answer.writeInt(1);
         callback.transact(IBinder.FIRST_CALL_TRANSACTION, answer, null, IBinder.FLAG_ONEWAY);
         answer.recycle();
      }
      return true;
   }
}
