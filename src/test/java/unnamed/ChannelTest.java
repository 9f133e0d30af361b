/*
 * Checks the channel handler through Host: deep link reporting, the parked scan and printer-list
 * replies with their BUSY and error paths, unknown methods, key event replies, and the scanner
 * screen's preview and receiver lifecycle.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.provider.Settings;
import android.view.SurfaceHolder;

import com.journeyapps.barcodescanner.CaptureActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ChannelTest {

   @Test
   public void deviceInfoReportsTheDeepLinkOnce() throws IOException {
      Host host = new Host("onelog://passport/ABC123XYZ");

      // Without an android_id the device id falls back to logpos_unknown, and the launch deep link
      // is reported.
      Map first = (Map) host.call("getDeviceInfo", null).value;
      assertEquals("logpos_unknown", first.get("deviceId"));
      assertEquals(35, first.get("sdkInt"));
      assertEquals("onelog://passport/ABC123XYZ", first.get("initialDeepLink"));

      Settings.Secure.putString(host.activity.getContentResolver(), "android_id", "a1b2");
      // Once android_id is set, the id follows it, and the deep link is not reported a second
      // time.
      Map second = (Map) host.call("getDeviceInfo", null).value;
      assertEquals("logpos_a1b2", second.get("deviceId"));
      assertNull(second.get("initialDeepLink"));
   }

   @Test
   public void scanAnswersTheParkedReply() throws IOException {
      Host host = new Host(null);
      // The scan reply is parked until the scanner answers, so it is not done yet.
      Host.Reply reply = host.call("scanQrCode", null);

      assertFalse(reply.done);
      Intent started = shadowOf(host.activity).peekNextStartedActivityForResult().intent;
      assertEquals(CaptureActivity.class.getName(), started.getComponent().getClassName());
      assertEquals("QR_CODE", started.getStringExtra("SCAN_FORMATS"));
      assertEquals("Escanea Pasaporte Acme o QR de Vinculaci\u00f3n", started.getStringExtra("PROMPT_MESSAGE"));
      assertTrue(started.getBooleanExtra("BEEP_ENABLED", false));
      assertTrue(started.getBooleanExtra("SCAN_ORIENTATION_LOCKED", false));
      // A second scan while one is parked is refused with BUSY instead of replacing the first.
      assertEquals("error BUSY: Escaneo QR en curso", host.call("scanQrCode", null).toString());
      // host.scan answers the parked reply with the scanned text.
      assertEquals("https://s.example/ABC123XYZ", host.scan("https://s.example/ABC123XYZ").value);

      Host.Reply cancelled = host.call("scanQrCode", null);
      // A cancelled scan answers the parked reply with null, as MainActivity.onActivityResult does
      // when data is missing.
      host.scan(null);
      assertTrue(cancelled.done);
      assertNull(cancelled.value);
   }

   @Test
   public void scanThatCannotStartAnswersQrErrorAndFreesTheSlot() throws IOException {
      Host host = new Host(null);
      shadowOf(host.app).checkActivities(true);
      // With the scanner activity unresolvable, starting the scan fails.
      shadowOf(host.app.getPackageManager()).removeActivity(new ComponentName(host.app, CaptureActivity.class));

      assertTrue(host.call("scanQrCode", null).toString().startsWith("error QR_ERROR"));
      // The failed start frees the slot, so a later scan is not refused as BUSY.
      assertNull(host.activity.pendingScanResult);
   }

   @Test
   public void printerListWaitsForThePermissionAnswer() throws IOException {
      Host host = new Host(null);
      host.bluetooth("00:11:22:33:44:55", "POS");
      // Refused permissions make the call ask for them instead of listing printers.
      shadowOf(host.app).denyPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);

      Host.Reply refused = host.call("listBondedPrinters", null);
      assertFalse(refused.done);
      // Request code 3201 is the one MainActivity.onRequestPermissionsResult waits for.
      assertEquals(3201, shadowOf(host.activity).getLastRequestedPermission().requestCode);
      // The parked reply blocks a second listing the same way a parked scan does.
      assertEquals("error BUSY: Consulta de impresoras en curso", host.call("listBondedPrinters", null).toString());
      // A denial still runs the list task, which answers an empty list.
      assertEquals(List.of(), host.answerPermissions(false).value);

      host.call("listBondedPrinters", null);
      // Once the permissions are granted, the bonded device comes back as a map marked likely.
      assertEquals(List.of(Map.of("name", "POS", "address", "00:11:22:33:44:55", "likely", true)), host.answerPermissions(true).value);
   }

   @Test
   public void unknownMethodIsNotImplemented() throws IOException {
      // Any method name the handler does not know answers notImplemented.
      assertEquals("error notImplemented", new Host(null).call("openSettings", null).toString());
   }

   @Test
   public void keyEventReplyTellsTheResponder() throws Exception {
      List<Boolean> told = new ArrayList<>();
      // Replies given to the outer handler reach the responder held by the inner one.
      PrinterChannelHandler handler = new PrinterChannelHandler(new PrinterChannelHandler((KeyEventChannel.EventResponseHandler) told::add));

      handler.reply(new JSONObject().put("handled", true));
      handler.reply(new JSONObject().put("handled", false));
      handler.reply(null);
      handler.reply(new JSONObject());

      // Only an explicit handled true counts; false, a null reply and a missing key all give
      // false.
      assertEquals(List.of(true, false, false, false), told);
   }

   @Test
   public void scannerScreenStartsItsPreviewAndReleasesItsReceiverOnce() {
      ActivityController<CaptureActivity> controller = Robolectric.buildActivity(CaptureActivity.class).setup();
      CaptureActivity screen = controller.get();
      SurfaceHolder holder = screen.barcodeView.surfaceView.getHolder();
      SurfaceHolder.Callback callback = shadowOf(screen.barcodeView.surfaceView).getFakeSurfaceHolder().getCallbacks().iterator().next();

      // A surface change records the size and starts the preview.
      callback.surfaceChanged(holder, 0, 640, 480);
      assertEquals(640, screen.barcodeView.currentSurfaceSize.width);
      assertEquals(480, screen.barcodeView.currentSurfaceSize.height);
      assertTrue(screen.barcodeView.previewing);
      callback.surfaceDestroyed(holder);
      // Destroying the surface clears the recorded size.
      assertNull(screen.barcodeView.currentSurfaceSize);

      Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED);
      assertTrue(shadowOf(screen.getApplication()).hasReceiverForIntent(battery));
      controller.pause();
      // Pausing unregisters the battery receiver that the resumed screen held.
      assertFalse(shadowOf(screen.getApplication()).hasReceiverForIntent(battery));
      // Releasing again after the pause must not fail, and leaves registered false.
      screen.lifecycle.release();
      assertFalse(screen.lifecycle.registered);
   }
}
