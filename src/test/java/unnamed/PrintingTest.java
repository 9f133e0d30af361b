package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothManager;
import android.graphics.Bitmap;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PrintingTest {
   private static final String Q2I = "Impresora Interna Q2i (58mm)";
   private Host host;

   @Before
   public void launch() {
      this.host = new Host(null);
   }

   private static String decodeQr(Bitmap bitmap) throws Exception {
      int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
      bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
      RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
      return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
   }

   private static Map<String, Object> printed(String printerName) {
      return Map.of("printed", true, "printerName", printerName);
   }

   private static Map<String, Object> failed(String reason) {
      return Map.of("printed", false, "reason", reason);
   }

   @Test
   public void pinSlipPrintsOnBluetoothPrinter() throws IOException {
      this.host.bluetooth("00:11:22:33:44:55", "POS  Printer\t58");
      Host.Reply reply = this.host.call("printPinSlip", Map.of("printerAddress", "00:11:22:33:44:55", "merchantName", "Taller   Sol", "pin", "4821"));

      assertEquals(printed("POS Printer 58"), reply.value);
      List<String> lines = this.host.printed();
      assertEquals(List.of("TALLER SOL", "PASAPORTE: 000000", "PASAPORTE", "--------------------------------", "PIN: 4821"), lines.subList(2, 7));
   }

   @Test
   public void pinSlipPrintsOnQ2iWhenNoAddressIsGiven() throws IOException {
      this.host.installQ2i();
      this.host.bluetooth("00:11:22:33:44:55", "POS");
      Host.Reply reply = this.host.call("printPinSlip", Map.of("passportCode", "abc123xyz", "pin", "4821"));

      assertEquals(printed(Q2I), reply.value);
      assertEquals(List.of("", "PIN PRIVADO NOVAPASS (TITULAR)", "acme", "PASAPORTE: ABC-123-XYZ", "Pasaporte", "PIN: 4821", "Solo para el titular.", "", "[commit]"), this.host.printed());
   }

   @Test
   public void passportCoverPrintsItsQrOnBluetooth() throws Exception {
      this.host.bluetooth("00:11:22:33:44:55", "POS");
      Host.Reply reply = this.host.call("printTicketSpec", Map.of("preset", "passport_cover", "code", "abc123xyz", "qrContent", " https://s.example/p/ABC123XYZ "));

      assertEquals(printed("POS"), reply.value);
      assertEquals(List.of("[raster 384x24]", "ACME", "PASAPORTE: ABC-123-XYZ", "--------------------------------", "[raster 384x384]", "HISTORIAL PUBLICO", "[raster 384x52]"), this.host.printed());
      assertEquals("https://s.example/p/ABC123XYZ", decodeQr(this.host.images.get(1)));
   }

   @Test
   public void serviceStampPrintsItsQrOnQ2i() throws Exception {
      this.host.installQ2i();
      Host.Reply reply = this.host.call("printTicketSpec", Map.of("printerAddress", "aidl://iposprinter", "code", "ABC123XYZ", "serviceTitle", "Cambio de aceite", "metricLabel", "5000 km", "nextDueLabel", "10 ene"));

      assertEquals(printed(Q2I), reply.value);
      assertEquals(List.of("ACME", "SELLO: ABC-123-XYZ", "", "[bitmap 240x240]", "CAMBIO DE ACEITE - 5000 KM", "PROX: 10 ENE", "[bitmap 384x52]", "", "[commit]"), this.host.printed());
      assertEquals("https://s.example/ABC123XYZ", decodeQr(this.host.images.get(0)));
   }

   @Test
   public void blankOrUnknownAddressTakesTheFirstBluetoothPrinter() throws IOException {
      this.host.bluetooth("00:11:22:33:44:55", "Zeta");
      this.host.bluetooth("00:11:22:33:44:66", "alpha");

      assertEquals(printed("alpha"), this.host.call("printPinSlip", Map.of()).value);
      assertEquals(printed("alpha"), this.host.call("printPinSlip", Map.of("printerAddress", "AA:BB:CC:DD:EE:FF")).value);
      assertEquals(printed("Zeta"), this.host.call("printPinSlip", Map.of("printerAddress", "00:11:22:33:44:55")).value);
   }

   @Test
   public void printerListPutsQ2iFirstThenLikelyPrintersByName() throws IOException {
      this.host.installQ2i();
      this.host.bluetooth("00:11:22:33:44:55", "Zeta");
      this.host.bluetooth("00:11:22:33:44:66", "alpha");

      Host.Reply reply = this.host.call("listBondedPrinters", null);

      assertEquals(List.of(
              Map.of("name", Q2I, "address", "aidl://iposprinter", "likely", true),
              Map.of("name", "alpha", "address", "00:11:22:33:44:66", "likely", true),
              Map.of("name", "Zeta", "address", "00:11:22:33:44:55", "likely", true)), reply.value);
      PrinterInfo[] printers = {new PrinterInfo("b", "1", false), new PrinterInfo("C", "2", true), new PrinterInfo("a", "3", true)};
      Arrays.sort(printers, new PrinterComparator(new PrinterOrder()));
      assertEquals("a C b", printers[0].name + " " + printers[1].name + " " + printers[2].name);
   }

   @Test
   public void failuresReplyWithTheirReason() throws IOException {
      assertEquals(failed("Permiso BLUETOOTH_CONNECT requerido"), this.host.call("printPinSlip", Map.of()).value);
      shadowOf(this.host.app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
      shadowOf(this.host.app.getSystemService(BluetoothManager.class).getAdapter()).setEnabled(false);
      assertEquals(failed("Enciende Bluetooth para imprimir en 58mm"), this.host.call("printTicketSpec", Map.of()).value);
      shadowOf(this.host.app.getSystemService(BluetoothManager.class).getAdapter()).setEnabled(true);
      assertEquals(failed("No hay impresora 58mm vinculada en Bluetooth"), this.host.call("printPinSlip", Map.of()).value);
      assertEquals(failed("Impresora interna Q2i no conectada"), this.host.call("printPinSlip", Map.of("printerAddress", "aidl://iposprinter")).value);

      this.host.bluetooth("00:11:22:33:44:55", "POS");
      this.host.linkBroken = true;
      assertEquals(failed("Error enviando ticket a POS: Pipe closed"), this.host.call("printTicketSpec", Map.of()).value);
   }

   @Test
   public void busyQ2iIsWaitedForThenReported() throws IOException {
      this.host.installQ2i();
      this.host.q2i.status = 4;

      Host.Reply reply = this.host.call("printTicketSpec", Map.of("printerAddress", "aidl://iposprinter"));

      assertEquals(failed("Impresora Q2i ocupada, intenta de nuevo"), reply.value);
      assertEquals(List.of(), this.host.printed());
   }

   @Test
   public void bitplaneSizesAreChecked() {
      assertEquals(48 * 24, ((byte[]) PrinterUtils.HEADER_LOGO.getValue()).length);
      assertThrows(IllegalArgumentException.class, () -> PrinterUtils.buildRasterCommand(new byte[10], 48, 24));
      // Ten zero bytes, zlib-compressed.
      assertThrows(IllegalStateException.class, () -> PrinterUtils.decodeBitplane("eJxjYIABAAAKAAE=", 12));
      assertThrows(IllegalStateException.class, () -> PrinterUtils.decodeBitplane("eJxjYIABAAAKAAE=", 8));
   }
}
