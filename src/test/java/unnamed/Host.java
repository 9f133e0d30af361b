package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PipedInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import media.onegroup.onelog.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Plays the engine and the host around MainActivity under Robolectric, for the tests and AppStart:
 * sends channel calls, answers the permission request and the scanner, bonds Bluetooth printers,
 * installs the Q2i stand-in and collects what the printers received.
 */
public final class Host {
   private static final String[] BLUETOOTH_PERMISSIONS = {Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN};

   public final Application app = RuntimeEnvironment.getApplication();
   public final MainActivity activity;
   public final Q2iPrinterService q2i = new Q2iPrinterService();
   /** The images among what printed() last returned: GS v 0 rasters and Q2i bitmaps. */
   public final List<Bitmap> images = new ArrayList<>();
   /** When set, the Bluetooth printer's end of the link is closed before each call. */
   public boolean linkBroken;
   private final Set<BluetoothDevice> bonded = new LinkedHashSet<>();
   private final ByteArrayOutputStream received = new ByteArrayOutputStream();
   private PipedInputStream sink;

   public Host(String deepLink) {
      PrinterConnector.resetService();
      Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
      if (deepLink != null) {
         intent = new Intent(Intent.ACTION_VIEW, Uri.parse(deepLink));
      }
      this.activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
   }

   /** A channel reply: the value, or the error code and message, or notImplemented. */
   public static final class Reply implements MethodChannel.Result {
      public volatile boolean done;
      public volatile Object value;
      public volatile String error;

      @Override
      public void success(Object result) {
         this.value = result;
         this.done = true;
      }

      @Override
      public void error(String code, String message, Object details) {
         this.error = code + ": " + message;
         this.done = true;
      }

      @Override
      public void notImplemented() {
         this.error = "notImplemented";
         this.done = true;
      }

      @Override
      public String toString() {
         return this.error != null ? "error " + this.error : String.valueOf(this.value);
      }
   }

   /** Sends a call as the engine does; returns once it is answered or parked for the host. */
   public Reply call(String method, Object arguments) throws IOException {
      if (!this.bonded.isEmpty()) {
         // Robolectric hands every connection the same socket: a fresh one for each call.
         ShadowBluetoothDevice.reset();
         this.sink = shadowOf(this.bonded.iterator().next().createRfcommSocketToServiceRecord(PrinterUtils.SPP_UUID)).getOutputStreamSink();
         if (this.linkBroken) {
            this.sink.close();
         }
      }
      Reply reply = new Reply();
      EngineChannel.get(MainActivity.CHANNEL).onMethodCall(new MethodCall(method, arguments), reply);
      return this.await(reply);
   }

   private Reply await(Reply reply) throws IOException {
      long end = System.currentTimeMillis() + 20000;
      while (!reply.done && this.activity.pendingScanResult != reply && this.activity.pendingPrinterResult != reply && System.currentTimeMillis() < end) {
         shadowOf(Looper.getMainLooper()).idle();
         this.drain();
         try {
            Thread.sleep(5);
         } catch (InterruptedException e) {
            throw new IllegalStateException(e);
         }
      }
      this.drain();
      return reply;
   }

   private void drain() throws IOException {
      while (this.sink != null && this.sink.available() > 0) {
         this.received.write(this.sink.read());
      }
   }

   public void bluetooth(String address, String name) {
      shadowOf(this.app).grantPermissions(BLUETOOTH_PERMISSIONS);
      BluetoothAdapter adapter = this.app.getSystemService(BluetoothManager.class).getAdapter();
      shadowOf(adapter).setEnabled(true);
      BluetoothDevice device = adapter.getRemoteDevice(address);
      shadowOf(device).setName(name);
      this.bonded.add(device);
      shadowOf(adapter).setBondedDevices(this.bonded);
   }

   public void installQ2i() {
      Intent intent = PrinterConnector.serviceIntent();
      ComponentName component = new ComponentName(intent.getPackage(), Q2iPrinterService.class.getName());
      ShadowPackageManager packageManager = shadowOf(this.app.getPackageManager());
      packageManager.addServiceIfNotPresent(component);
      try {
         packageManager.addIntentFilterForService(component, new IntentFilter(intent.getAction()));
      } catch (Exception e) {
         throw new IllegalStateException(e);
      }
      shadowOf(this.app).setComponentNameAndServiceForBindServiceForIntent(intent, component, this.q2i);
   }

   /** Answers MainActivity's permission request as the user would; returns the parked reply. */
   public Reply answerPermissions(boolean granted) throws IOException {
      Reply reply = (Reply) this.activity.pendingPrinterResult;
      if (granted) {
         shadowOf(this.app).grantPermissions(BLUETOOTH_PERMISSIONS);
      }
      String[] permissions = shadowOf(this.activity).getLastRequestedPermission().requestedPermissions;
      int[] results = new int[permissions.length];
      Arrays.fill(results, granted ? 0 : -1);
      // Delivered as the system does, which also ends the activity's pending request.
      Intent answer = new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", permissions).putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results);
      ReflectionHelpers.callInstanceMethod(Activity.class, this.activity, "dispatchRequestPermissionsResult", ClassParameter.from(int.class, 3201), ClassParameter.from(Intent.class, answer));
      return this.await(reply);
   }

   /** The scanner screen returns text, or is cancelled when text is null; returns the parked reply. */
   public Reply scan(String text) {
      Reply reply = (Reply) this.activity.pendingScanResult;
      Intent started = shadowOf(this.activity).getNextStartedActivityForResult().intent;
      Intent result = text == null ? null : new Intent().putExtra("SCAN_RESULT", text);
      shadowOf(this.activity).receiveResult(started, text == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK, result);
      return reply;
   }

   /** What the printers received since the last look: text lines, [raster WxH], [bitmap WxH]. */
   public List<String> printed() {
      List<String> lines = new ArrayList<>();
      this.images.clear();
      byte[] data = this.received.toByteArray();
      this.received.reset();
      StringBuilder line = new StringBuilder();
      for (int i = 0; i < data.length; i++) {
         if (data[i] == 0x1D && i + 7 < data.length && data[i + 1] == 'v' && data[i + 2] == '0') {
            int widthBytes = (data[i + 4] & 255) | (data[i + 5] & 255) << 8;
            int height = (data[i + 6] & 255) | (data[i + 7] & 255) << 8;
            lines.add("[raster " + widthBytes * 8 + "x" + height + "]");
            this.images.add(PrinterConnector.toBitmap(Arrays.copyOfRange(data, i + 8, i + 8 + widthBytes * height), widthBytes * 8, height));
            i += 7 + widthBytes * height;
         } else if (data[i] == '\n') {
            lines.add(line.toString());
            line.setLength(0);
         } else {
            line.append(new String(data, i, 1, PrinterUtils.CHARSET));
         }
      }
      for (Object item : this.q2i.printed) {
         if (item instanceof Bitmap) {
            this.images.add((Bitmap) item);
         }
         lines.add(item instanceof Bitmap ? "[bitmap " + ((Bitmap) item).getWidth() + "x" + ((Bitmap) item).getHeight() + "]" : String.valueOf(item).replace("\n", ""));
      }
      this.q2i.printed.clear();
      return lines;
   }
}
