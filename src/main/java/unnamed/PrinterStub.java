/*
 * Writes each printer service call by hand into a Parcel and sends it over the bound IBinder.
 * Every public method goes through call, which frames the transaction, waits for the reply and
 * returns the status int. Most callers drop that value and learn a step's outcome through the
 * callback binder instead.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Calls the Q2i's printer service over its binder. Each call is one transaction: the interface
 * token, the arguments as values, then the callback's binder; the reply carries the status.
 */
public final class PrinterStub implements PrinterRemote {
   public static final String DESCRIPTOR = "com.iposprinter.iposprinterservice.IPosPrinterService";
   /**
    * Codes count up from FIRST_CALL_TRANSACTION (1) to COMMIT_PRINT (7) and must match the order
    * the service expects.
    */
   public static final int GET_STATUS = IBinder.FIRST_CALL_TRANSACTION;
   public static final int INIT_PRINTER = GET_STATUS + 1;
   public static final int SET_ALIGNMENT = GET_STATUS + 2;
   public static final int PRINT_TEXT = GET_STATUS + 3;
   public static final int PRINT_BITMAP = GET_STATUS + 4;
   public static final int PRINT_QR_CODE = GET_STATUS + 5;
   public static final int COMMIT_PRINT = GET_STATUS + 6;

   private final IBinder remote;

   public PrinterStub(IBinder remote) {
      this.remote = remote;
   }

   @Override
   public IBinder asBinder() {
      return this.remote;
   }

   private int call(int code, IBinder callback, Object... args) throws RemoteException {
      Parcel data = Parcel.obtain();
      Parcel reply = Parcel.obtain();
      try {
         // The token must equal the service's descriptor, which the service checks before it reads
         // the arguments.
         data.writeInterfaceToken(DESCRIPTOR);
         for (Object arg : args) {
            // writeValue puts a type tag before each value, so the order and types here must match
            // what the service reads.
            data.writeValue(arg);
         }
         // Written last even when null, as it is for getStatus.
         data.writeStrongBinder(callback);
         // Flags 0 make the call synchronous: it blocks until the service replies.
         this.remote.transact(code, data, reply, 0);
         // Rethrows an exception raised inside the service before the status is read.
         reply.readException();
         return reply.readInt();
      } finally {
         // Both parcels go back to the pool even when transact fails.
         reply.recycle();
         data.recycle();
      }
   }

   public int getStatus() throws RemoteException {
      return this.call(GET_STATUS, null);
   }

   public void initPrinter(IBinder callback) throws RemoteException {
      this.call(INIT_PRINTER, callback);
   }

   public void alignLeft(IBinder callback) throws RemoteException {
      // Alignment 0 is left and 1 is centre.
      this.call(SET_ALIGNMENT, callback, 0);
   }

   public void alignCenter(IBinder callback) throws RemoteException {
      this.call(SET_ALIGNMENT, callback, 1);
   }

   public void printText(String text, int fontSize, IBinder callback) throws RemoteException {
      this.call(PRINT_TEXT, callback, text, fontSize);
   }

   public void printBitmap(int size, Bitmap bitmap, IBinder callback) throws RemoteException {
      this.call(PRINT_BITMAP, callback, size, bitmap);
   }

   public void printQrCode(String text, int moduleSize, IBinder callback) throws RemoteException {
      this.call(PRINT_QR_CODE, callback, text, moduleSize);
   }

   public void commitPrint(IBinder callback) throws RemoteException {
      this.call(COMMIT_PRINT, callback);
   }
}
