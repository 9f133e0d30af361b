/*
 * Keeps one binding to the device's built-in printer service and exposes it as a PrinterStub.
 * ensureBound starts the binding on the application context, onServiceConnected stores the stub in
 * a shared volatile field, and getService polls that field; a disconnect clears the field, so the
 * next call binds again. Also turns status codes into Spanish messages and bitplanes into bitmaps.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.IBinder;

/**
 * The binding to the Q2i's built-in printer service.
 */
public final class PrinterConnector implements ServiceConnection {
   public static final Object LOCK = new Object();
   public static final PrinterConnector INSTANCE = new PrinterConnector();
   private static volatile PrinterRemote service;

   private PrinterConnector() {
   }

   public static Intent serviceIntent() {
      // setPackage makes the intent explicit, which bindService requires for services.
      return new Intent("com.iposprinter.iposprinterservice.IPosPrintService").setPackage("com.iposprinter.iposprinterservice");
   }

   public static boolean isInternalPrinterPresent(Context context) {
      return context.getPackageManager().resolveService(serviceIntent(), 0) != null;
   }

   public static void ensureBound(Context context) {
      synchronized (INSTANCE) {
         if (service == null) {
            // Binding on the application context keeps the connection beyond the life of any one
            // activity.
            context.getApplicationContext().bindService(serviceIntent(), INSTANCE, Context.BIND_AUTO_CREATE);
         }
      }
   }

   /** The bound service, after waiting up to two seconds for the connection; null if none came. */
   public static PrinterRemote getService(Context context) {
      ensureBound(context);
      try {
         // Polls up to 20 times at 100 ms each. Connection callbacks arrive on the main thread, so
         // when this runs on the main thread a fresh binding cannot arrive during the wait.
         for (int i = 0; service == null && i < 20; i++) {
            Thread.sleep(100L);
         }
      } catch (InterruptedException e) {
         // The interrupt flag is restored, and the current value, possibly null, is returned.
         Thread.currentThread().interrupt();
      }
      return service;
   }

   public static void resetService() {
      service = null;
   }

   @Override
   public void onServiceConnected(ComponentName name, IBinder binder) {
      service = binder != null ? new PrinterStub(binder) : null;
   }

   @Override
   public void onServiceDisconnected(ComponentName name) {
      resetService();
   }

   public static String describeStatus(int status) {
      // Status 0 means ready and 4 means busy; any other status is shown with its number.
      switch (status) {
         case 0:
            return "Impresora Q2i lista";
         case 4:
            return "Impresora Q2i ocupada, intenta de nuevo";
         default:
            return "Impresora Q2i no disponible (estado " + status + ")";
      }
   }

   /** A black and white bitmap of a bitplane (1 is black, rows of whole bytes). */
   public static Bitmap toBitmap(byte[] bitplane, int widthPx, int heightPx) {
      // Rows are padded to whole bytes: a width of 10 px gives 2 bytes per row, and x = 9 reads
      // byte 1 with mask 0x40.
      int widthBytes = (widthPx + 7) / 8;
      int[] pixels = new int[widthPx * heightPx];
      for (int y = 0; y < heightPx; y++) {
         for (int x = 0; x < widthPx; x++) {
            boolean black = (bitplane[y * widthBytes + x / 8] & (0x80 >> (x % 8))) != 0;
            pixels[y * widthPx + x] = black ? Color.BLACK : Color.WHITE;
         }
      }
      return Bitmap.createBitmap(pixels, widthPx, heightPx, Bitmap.Config.ARGB_8888);
   }
}
