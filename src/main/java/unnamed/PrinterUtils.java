/*
 * Builds and sends receipt and PIN slips to thermal printers, either through a bound internal
 * printer service or over a Bluetooth RFCOMM socket. getPrinters lists the internal printer and
 * bonded Bluetooth devices. The two print methods take the internal path when the type is the
 * internal URI, or is blank while the internal printer is present; otherwise they build an ESC/POS
 * byte stream that printBluetooth sends. Text goes through normalizeText and encodeLine so only
 * single-byte windows-1252 characters reach the printer, and images go through buildRasterCommand.
 * Internal jobs are serialized on PrinterConnector.LOCK and Bluetooth sends on LOCK, and results
 * come back as Kotlin Result values holding either the printer name or a Failure.
 */
package unnamed;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.RemoteException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.InflaterInputStream;

import kotlin.Result;

/**
 * Thermal printer helpers for the internal Q2i printer and paired Bluetooth printers.
 */
public abstract class PrinterUtils {

    /**
     * Service record UUID used for both the secure and the insecure RFCOMM socket attempts in
     * printBluetooth.
     */
    public static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    /**
     * Encoding for all Bluetooth text; every character normalizeText keeps (32 to 126 and 160 to
     * 255) maps to one byte in it, so the encoded length equals the character count.
     */
    public static final Charset CHARSET = Charset.forName("windows-1252");
    /**
     * Monitor held for a whole printBluetooth call, so within this process only one socket
     * connection and transfer runs at a time.
     */
    public static final Object LOCK = new Object();
    // Name fragments that mark a bonded Bluetooth device as a likely printer
    public static final List<String> PRINTER_KEYWORDS = CompatUtils.listOf(new String[]{"iposprinter", "innerprinter", "", "pos", "printer", "", "bluetooth"});
    /**
     * Lazily computed bitplane printed as the Bluetooth ticket header; buildRasterCommand receives
     * it as 48 bytes by 24 dots, so its value must be exactly 1152 bytes or that call throws
     * IllegalArgumentException.
     */
    public static final LazyValue HEADER_LOGO;

    static {
        HEADER_LOGO = new LazyValue(new BitplaneSupplier(2));
        new LazyValue(new BitplaneSupplier(3));
    }

    /**
     * Normalizes the text, cuts it to maxLen characters, appends a newline and encodes it; for
     * example, a 40-character line with maxLen 32 yields 32 characters plus the newline, which is
     * 33 bytes.
     */
    public static byte[] encodeLine(String text, int maxLen) {
        String t = normalizeText(text);
        if (t.length() > maxLen) t = t.substring(0, maxLen);
        String suffix = "\n";
        byte[] body = t.concat(suffix).getBytes(CHARSET);
        return body;
    }

    /**
     * Keeps printable Latin-1 characters, turns tabs and line breaks into spaces,
     * collapses the result and trims it.
     */
    public static String normalizeText(String value) {
        StringBuilder sb = new StringBuilder(value.length());
        for (int idx = 0; idx < value.length(); idx++) {
            char ch = value.charAt(idx);
            // Other control characters and anything above 255, such as CJK text or emoji, are
            // dropped outright rather than replaced.
            if ((ch >= 32 && ch < 127) || (ch >= 160 && ch < 256)) sb.append(ch);
            else if (ch == 9 || ch == 10 || ch == 13) sb.append(' ');
        }
        String regex = "\\s+";
        Matcher matcher = Pattern.compile(regex).matcher(sb.toString());
        // Collapses the spaces made from tabs and breaks, so "Café\t\tOk" becomes "Café Ok"; \s
        // without the Unicode flag does not match the no-break space 160, so that character
        // survives the collapse.
        String collapsed = matcher.replaceAll(" ");
        return StringHelpers.trim(collapsed).toString();
    }

    public static boolean hasBluetoothConnectPermission(Context context) {
        // Before Android 12 (API S), BLUETOOTH_CONNECT is not a runtime permission, so the check
        // passes without consulting the context.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.S || CompatUtils.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Returns the internal printer first when it is present, then bonded Bluetooth devices, but
     * only if permission is held and the adapter exists and is on; otherwise the list holds just
     * the internal entry or is empty.
     */
    public static ArrayList<PrinterInfo> getPrinters(Context context) {
        ArrayList<PrinterInfo> result = new ArrayList<>();
        if (PrinterConnector.isInternalPrinterPresent(context)) {
            // Binding to the internal service starts here, while printers are being listed, and
            // not only when printing.
            PrinterConnector.ensureBound(context);
            // The print methods compare against this pseudo address to choose the internal path;
            // it fails checkBluetoothAddress, which keeps it out of printBluetooth's candidates.
            result.add(new PrinterInfo("Impresora Interna Q2i (58mm)", "aidl://iposprinter", true));
        }

        if (hasBluetoothConnectPermission(context)) {
            Object manager = context.getSystemService(Context.BLUETOOTH_SERVICE);
            BluetoothManager mgr = (manager instanceof BluetoothManager) ? ((BluetoothManager) manager) : null;
            BluetoothAdapter adapter = (mgr != null) ? mgr.getAdapter() : null;
            if (adapter != null && adapter.isEnabled()) {
                Set devices = adapter.getBondedDevices();
                // Replaces a null bonded set with an empty one, so the loop below simply adds
                // nothing.
                if (devices == null) devices = EmptyCollections.EMPTY_SET;
                List<PrinterInfo> btPrinters = new ArrayList<>(devices.size());
                for (Object entry : devices) {
                    BluetoothDevice d = (BluetoothDevice) entry;
                    String rawName = d.getName();
                    if (rawName == null) rawName = "Impresora BT";
                    String name = normalizeText(rawName);
                    // A null name and a name that normalizes to nothing fall back to the same
                    // generic label, so several unnamed devices can share a name and are told
                    // apart only by address.
                    if (name.length() == 0) name = "Impresora BT";
                    String lower = name.toLowerCase(Locale.ROOT);
                    boolean isLikely = false;
                    // The likely-printer flag comes from a substring match of the lowercased name
                    // against the keyword list; it marks entries but does not filter them.
                    for (String kw : PRINTER_KEYWORDS) if (lower.contains(kw)) { isLikely = true; break; }
                    String address = d.getAddress();
                    btPrinters.add(new PrinterInfo(name, address != null ? address : "", isLikely));
                }
                List<PrinterInfo> addressFiltered = new ArrayList<>();
                // Devices without an address are dropped, since printBluetooth connects by
                // address.
                for (PrinterInfo p : btPrinters) if (p.address.length() > 0) addressFiltered.add(p);
                List sorted;
                // Lists of zero or one entry skip sorting; larger ones are ordered by
                // PrinterComparator with PrinterOrder and then appended after any internal entry.
                if (addressFiltered.size() <= 1) {
                    sorted = ListUtils.toList(addressFiltered);
                } else {
                    PrinterInfo[] array = addressFiltered.toArray(new PrinterInfo[0]);
                    Arrays.sort(array, new PrinterComparator(new PrinterOrder()));
                    sorted = Arrays.asList(array);
                }
                result.addAll(sorted);
                return result;
            }
        }
        return result;
    }

    /**
     * Prints a holder PIN slip and returns the printer name or a Failure; the declared IOException
     * can only come from writing into the in-memory buffer.
     */
    public static Object printPinSlip(Context context, String type, String baseUrl, String title, String subtitle, String label) throws IOException {
        String selected = (type != null) ? StringHelpers.trim(type).toString() : null;
        if (selected == null) selected = "";
        // Routes to Bluetooth unless the type is the internal URI in any case, or is blank while
        // the internal printer is present; for example, a null type on a device without it goes to
        // Bluetooth with a null target.
        if (!selected.equalsIgnoreCase("aidl://iposprinter") && !(selected.length() == 0 && PrinterConnector.isInternalPrinterPresent(context))) {
            // A null target makes printBluetooth use the first Bluetooth printer in getPrinters
            // order.
            String target = (selected.length() != 0) ? selected : null;
            ByteArrayOutputStream baos = new ByteArrayOutputStream(2048);

            baos.write(new byte[] {});
            // encodeLine caps each Bluetooth line at 32 characters.
            baos.write(PrinterUtils.encodeLine("================================", 32));
            baos.write(new byte[] {});
            baos.write(PrinterUtils.encodeLine("PIN PRIVADO NOVAPASS (TITULAR)", 32));
            baos.write(new byte[] {});
            baos.write(PrinterUtils.encodeLine(baseUrl.toUpperCase(Locale.US), 32));

            String passport_clean = normalizeText(title);
            String regex = "";
            Matcher matcher = Pattern.compile(regex, Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE).matcher(passport_clean);
            String stripped = matcher.replaceAll("");
            // The title is normalized, filtered by the pattern above, trimmed and uppercased
            // before it is formatted.
            String passport_str = StringHelpers.trim(stripped).toString().toUpperCase(Locale.US);

            if (passport_str.startsWith("") || passport_str.startsWith("")) {
                // This branch drops the first three characters and regroups a 12-character
                // remainder in fours, so ABCD12345678 becomes ABCD-1234-5678; other lengths keep
                // the remainder, with a zero filler when nothing is left.
                String clean = passport_str.substring(3).replaceAll("", "");
                if (clean.length() == 12) passport_str = "" + clean.substring(0, 4)+"-"+clean.substring(4, 8)+"-"+clean.substring(8, 12);
                else passport_str = "" + (clean.isEmpty() ? "000000" : clean);
            } else {
                String clean = passport_str.replaceAll("", "");
                // Exactly nine characters from A to Z or 0 to 9 are split into groups of three, so
                // AB1234567 becomes AB1-234-567; otherwise the uppercased value is kept as it was.
                if (clean.length() == 9 && isUpperAlphanumeric(clean)) passport_str = clean.substring(0, 3)+"-"+clean.substring(3, 6)+"-"+clean.substring(6, 9);
                else if (passport_str.isEmpty()) passport_str = "";
            }

            baos.write(PrinterUtils.encodeLine("PASAPORTE: " + passport_str, 32));
            baos.write(PrinterUtils.encodeLine(subtitle.toUpperCase(Locale.US), 32));
            baos.write(PrinterUtils.encodeLine("--------------------------------", 32));
            baos.write(new byte[] {});
            // The PIN line is capped at 16 characters instead of 32.
            baos.write(PrinterUtils.encodeLine("PIN: " + label, 16));
            baos.write(new byte[] {});
            baos.write(PrinterUtils.encodeLine("Entrega este comprobante solo", 32));
            baos.write(PrinterUtils.encodeLine("al titular para ver su historial.", 32));
            baos.write(PrinterUtils.encodeLine("================================", 32));
            baos.write(new byte[] {});
            return PrinterUtils.printBluetooth(context, target, baos.toByteArray());
        }

        // Holding PrinterConnector.LOCK stops commands from concurrent print calls from
        // interleaving in one internal print job.
        synchronized (PrinterConnector.LOCK) {
            PrinterRemote service = PrinterConnector.getService(context);
            // A missing service yields a Failure at once instead of waiting for the binding.
            if (service == null) {
                return Result.constructor_impl(new Result.Failure(new IllegalStateException("Impresora interna Q2i no conectada")));
            }
            try {
                PrintCallback callback = new PrintCallback(0);
                ResultWaiter await = new ResultWaiter();
                PrinterStub stub = (PrinterStub) service;
                stub.initPrinter(await);
                // Waits up to 500 ms for initialization before any formatting commands are sent.
                await.await(500L);
                stub.alignCenter(callback);

                stub.printText("", 24, callback);
                stub.printText("PIN PRIVADO NOVAPASS (TITULAR)\n", 24, callback);
                // Here texts are normalized and cut to 30 characters and the PIN to 6, unlike the
                // 32- and 16-character caps on the Bluetooth path.
                stub.printText(StringHelpers.take(normalizeText(baseUrl), 30).concat("\n"), 24, callback);
                stub.printText("PASAPORTE: " + FormatUtils.formatPassport(title) + "\n", 24, callback);
                stub.printText(StringHelpers.take(normalizeText(subtitle), 30).concat("\n"), 24, callback);
                String payload = "PIN: " + StringHelpers.take(normalizeText(label), 6);
                stub.printText(payload + "\n", 36, callback);
                stub.printText("Solo para el titular.\n", 24, callback);
                stub.printText("", 24, callback);

                await = new ResultWaiter();
                stub.commitPrint(await);
                // The job is committed and waited on for up to 2500 ms before the printer name is
                // returned.
                await.await(2500L);
                return Result.constructor_impl("Impresora Interna Q2i (58mm)");
            } catch (Exception re) {
                IllegalStateException ise = new IllegalStateException("Error imprimiendo PIN Q2i: " + re.getMessage());
                return Result.constructor_impl(new Result.Failure(ise));
            }
        }
    }

    /**
     * Accepts only ASCII A to Z and 0 to 9, so lowercase or accented letters fail; a zero-length
     * argument passes because the loop never runs.
     */
    private static boolean isUpperAlphanumeric(String value) {
        for (int idx = 0; idx < value.length(); idx++) {
            char ch = value.charAt(idx);
            if ((ch < 'A' || ch > 'Z') && (ch < '0' || ch > '9')) return false;
        }
        return true;
    }

    /**
     * Prints a ticket with heading, message, QR code, detail line, footer and ticket id, routed by
     * the same rule as printPinSlip; failures come back as Failure values, except exceptions
     * raised while building the Bluetooth stream.
     */
    public static Object printTicket(Context context, String type, TicketSpec ticket) throws IOException, PrinterException {
        String selected = (type != null) ? StringHelpers.trim(type).toString() : null;
        if (selected == null) selected = "";
        if (selected.equalsIgnoreCase("aidl://iposprinter") || (selected.length() == 0 && PrinterConnector.isInternalPrinterPresent(context))) {
            synchronized (PrinterConnector.LOCK) {
                PrinterRemote service = PrinterConnector.getService(context);
                if (service == null) return Result.constructor_impl(new Result.Failure(new IllegalStateException("No se pudo conectar al servicio interno de impresora Q2i")));
                try {
                    PrinterStub stub = (PrinterStub) service;
                    // Wait while the printer reports busy
                    int status = stub.getStatus();
                    int retry = 0;
                    // Polls up to 12 more times at 200 ms while the status is 4, which is about
                    // 2.4 s at most; any nonzero status left after that becomes a Failure with
                    // PrinterConnector's description.
                    while (status == 4 && retry < 12) {
                        Thread.sleep(200L); status = stub.getStatus(); retry++;
                    }
                    if (status != 0) return Result.constructor_impl(new Result.Failure(new IllegalStateException(PrinterConnector.describeStatus(status))));

                    PrintCallback callback = new PrintCallback(1);
                    ResultWaiter await = new ResultWaiter(); stub.initPrinter(await); await.await(500L);
                    stub.alignLeft(callback);

                    // Each text is cut to 32 characters; the detail extra is joined with one space
                    // before the cut, so a long extra can be lost.
                    String header = StringHelpers.take(ticket.title, 32);
                    String greeting = StringHelpers.take(ticket.subtitle, 32);
                    String safeMessage = StringHelpers.take(ticket.message, 32);
                    String qrContent = ticket.qrContent;
                    int extraLength = ticket.detailExtra.length();
                    String detail = ticket.detail;
                    String detailLine = StringHelpers.take(extraLength > 0 ? detail + " " + ticket.detailExtra : detail, 32);

                    // Headers of up to 22 characters get size 32, and longer ones get size 24.
                    stub.printText(header + "\n", header.length() <= 22 ? 32 : 24, callback);
                    stub.printText(greeting + "\n", 24, callback);
                    stub.printText("", 24, callback);
                    if (safeMessage.length() > 0) stub.printText(safeMessage + "\n", 24, callback);

                    stub.alignCenter(callback);
                    // Print the QR as a bitmap first, fall back to the printer's own QR encoder
                    boolean success;
                    try {
                        // The QR code is rendered locally at width 240 and sent as a bitmap; any
                        // reply other than Boolean.FALSE, including null, counts as printed, and
                        // any throwable counts as not printed.
                        RasterImage raster = QrEncoder.encodeQr(qrContent, 240);
                        Bitmap bmp = PrinterConnector.toBitmap(raster.data, raster.widthPx, raster.heightDots);
                        ResultWaiter reply = new ResultWaiter();
                        stub.printBitmap(10, bmp, reply);
                        success = !ObjectUtils.areEqual(reply.await(900L), Boolean.FALSE);
                    } catch (Throwable ignored) { success = false; }

                    if (!success) {
                        // The fallback hands the normalized content to the printer's own QR
                        // command, using a placeholder link when it normalizes to nothing and a
                        // different mode argument for content over 80 characters.
                        String url = normalizeText(qrContent);
                        if (url.length() == 0) url = "https://links.example";
                        int mode = (url.length() > 80) ? 6 : 7;
                        ResultWaiter await2 = new ResultWaiter(); stub.printQrCode(url, mode, await2);
                        // Only an explicit FALSE from the fallback aborts the ticket; a null reply
                        // lets printing continue.
                        if (ObjectUtils.areEqual(await2.await(800L), Boolean.FALSE)) {
                            return Result.constructor_impl(new Result.Failure(new IllegalStateException("La impresora Q2i no pudo codificar el QR en rollo 58mm")));
                        }
                    }

                    stub.printText(detailLine + "\n", 24, callback);
                    if (!StringHelpers.isBlank(ticket.footer)) stub.printText(StringHelpers.take(ticket.footer, 32) + "\n", 24, callback);

                    boolean isIdRendered;
                    try {
                        // The ticket id is drawn as a 384 by 52 bitmap; if that throws or is
                        // refused, the id is printed as plain text instead.
                        byte[] idBytes = QrEncoder.renderTextBitplane("", ticket.ticketId);
                        Bitmap idBmp = PrinterConnector.toBitmap(idBytes, 384, 52);
                        ResultWaiter idWaiter = new ResultWaiter(); stub.printBitmap(16, idBmp, idWaiter);
                        isIdRendered = !ObjectUtils.areEqual(idWaiter.await(700L), Boolean.FALSE);
                    } catch (Throwable ignored) { isIdRendered = false; }
                    if (!isIdRendered) stub.printText("" + ticket.ticketId + " ]\n", 24, callback);
                    stub.printText("", 24, callback);

                    // Checks the status again before committing, polling up to 8 times at 150 ms,
                    // so a fault raised while content was queued stops the job before commit.
                    int finalStatus = stub.getStatus(); int fRetry = 0;
                    while (finalStatus == 4 && fRetry < 8) {
                        Thread.sleep(150L); finalStatus = stub.getStatus(); fRetry++;
                    }
                    if (finalStatus != 0) return Result.constructor_impl(new Result.Failure(new IllegalStateException(PrinterConnector.describeStatus(finalStatus))));

                    ResultWaiter await3 = new ResultWaiter(); stub.commitPrint(await3);
                    // The commit gets 2500 ms, and only an explicit FALSE is reported as a
                    // rejection.
                    if (ObjectUtils.areEqual(await3.await(2500L), Boolean.FALSE)) {
                        return Result.constructor_impl(new Result.Failure(new IllegalStateException("La impresora Q2i rechaz\u00f3 la impresi\u00f3n (verifica el rollo 58mm)")));
                    }
                    return Result.constructor_impl("Impresora Interna Q2i (58mm)");
                } catch (RemoteException re) {
                    synchronized (PrinterConnector.INSTANCE) {
                        PrinterConnector.resetService();
                    }
                    IllegalStateException ise = new IllegalStateException("Servicio de impresora Q2i reinici\u00e1ndose, intenta imprimir de nuevo");
                    return Result.constructor_impl(new Result.Failure(ise));
                } catch (Exception re) {
                    // Other exceptions, including InterruptedException from the polling sleeps,
                    // become a Failure, with fixed text when the message is null.
                    String message = re.getMessage();
                    IllegalStateException ise = new IllegalStateException("Error en impresora interna Q2i: " + (message == null ? "fallo desconocido" : message));
                    return Result.constructor_impl(new Result.Failure(ise));
                }
            }
        }

        // On the Bluetooth path the whole ticket is built in memory as ESC/POS bytes and sent in
        // one printBluetooth call; a blank type becomes a null target.
        String target = (selected.length() != 0) ? selected : null;
        String footer = ticket.footer;
        String detailExtra = ticket.detailExtra;
        String message = ticket.message;
        // 16384 bytes is only the starting capacity; the stream grows if the QR raster is larger.
        ByteArrayOutputStream baos = new ByteArrayOutputStream(16384);

        baos.write(new byte[] {});
        // The logo raster is 48 bytes wide, which is 384 dots, and 24 dots tall.
        baos.write(buildRasterCommand((byte[]) HEADER_LOGO.getValue(), 48, 24));

        baos.write(new byte[] {});
        // A title of up to 16 characters after normalization is encoded with a 16 cap, a longer
        // one with 32, and an empty one gets a fixed default.
        String norm_title = normalizeText(ticket.title.toUpperCase(Locale.US));
        if (norm_title.length() == 0) norm_title = "ORBIT BOOTH";
        if (norm_title.length() <= 16) {
            baos.write(new byte[] {});
            baos.write(PrinterUtils.encodeLine(norm_title, 16));
        } else {
            baos.write(new byte[] {});
            baos.write(PrinterUtils.encodeLine(norm_title, 32));
        }
        baos.write(new byte[] {});
        baos.write(PrinterUtils.encodeLine(ticket.subtitle, 32));
        baos.write(new byte[] {});
        baos.write(PrinterUtils.encodeLine("--------------------------------", 32));

        if (!StringHelpers.isBlank(message)) baos.write(PrinterUtils.encodeLine(message, 32));

        // The QR code is encoded 384 dots wide, and its own byte width and height are passed so
        // the size check in buildRasterCommand matches the data.
        RasterImage qr = QrEncoder.encodeQr(ticket.qrContent, 384);
        baos.write(buildRasterCommand(qr.data, qr.widthBytes, qr.heightDots));

        String items = ticket.detail;
        // Unlike the internal path, this path joins the detail extra with two spaces.
        if (detailExtra.length() > 0) items += "  " + detailExtra;

        baos.write(new byte[] {});
        baos.write(PrinterUtils.encodeLine(items, 32));
        baos.write(new byte[] {});
        if (!StringHelpers.isBlank(footer)) baos.write(PrinterUtils.encodeLine(footer, 32));

        // The id bitplane must be exactly 48 × 52 = 2496 bytes for buildRasterCommand to accept
        // it.
        baos.write(buildRasterCommand(QrEncoder.renderTextBitplane("", ticket.ticketId), 48, 52));
        baos.write(new byte[] {});
        return PrinterUtils.printBluetooth(context, target, baos.toByteArray());
    }

    /**
     * Sends raw bytes to a bonded Bluetooth printer and returns its name or a Failure; printerType
     * is matched against addresses, not names.
     */
    public static Object printBluetooth(Context context, String printerType, byte[] data) {
        synchronized (LOCK) {
            if (!hasBluetoothConnectPermission(context)) return Result.constructor_impl(new Result.Failure(new IllegalStateException("Permiso BLUETOOTH_CONNECT requerido")));
            Object manager = context.getSystemService(Context.BLUETOOTH_SERVICE);
            BluetoothManager mgr = (manager instanceof BluetoothManager) ? ((BluetoothManager) manager) : null;
            BluetoothAdapter adapter = (mgr != null) ? mgr.getAdapter() : null;
            if (adapter == null) return Result.constructor_impl(new Result.Failure(new IllegalStateException("Bluetooth no disponible en este equipo")));
            if (!adapter.isEnabled()) return Result.constructor_impl(new Result.Failure(new IllegalStateException("Enciende Bluetooth para imprimir en 58mm")));
            List<PrinterInfo> printers = getPrinters(context);
            List<PrinterInfo> btOnly = new ArrayList<>();
            // getPrinters runs again on every call, and only entries with a valid Bluetooth
            // address are kept; uppercasing lets lowercase addresses pass the check.
            for (PrinterInfo pi : printers) if (BluetoothAdapter.checkBluetoothAddress(pi.address.toUpperCase(Locale.ROOT))) btOnly.add(pi);
            if (btOnly.isEmpty()) return Result.constructor_impl(new Result.Failure(new IllegalStateException("No hay impresora 58mm vinculada en Bluetooth")));

            final PrinterInfo selected;
            if (printerType == null || StringHelpers.isBlank(printerType)) {
                selected = btOnly.get(0);
            } else {
                PrinterInfo p = null;
                // An address with no match falls back to the first printer instead of failing.
                for (PrinterInfo pi : btOnly) if (pi.address.equalsIgnoreCase(StringHelpers.trim(printerType).toString())) { p = pi; break; }
                selected = (p != null) ? p : btOnly.get(0);
            }

            BluetoothDevice device = adapter.getRemoteDevice(selected.address);
            // Discovery is cancelled before connecting so a running scan does not compete with the
            // connection; any error from this call is ignored.
            try { adapter.cancelDiscovery(); } catch (Exception ignored) {}
            BluetoothSocket socket = null;
            try {
                // Secure RFCOMM first, insecure as fallback
                try {
                    BluetoothSocket secure = device.createRfcommSocketToServiceRecord(SPP_UUID);
                    // A failed secure connect closes that socket and rethrows, which moves control
                    // to the insecure attempt; if the insecure attempt also fails, its exception
                    // reaches the outer catch and becomes a Failure.
                    try { secure.connect(); socket = secure; } catch (Exception ex) { try { secure.close(); } catch (Exception e2) {} throw ex; }
                } catch (Exception secureFailure) {
                    BluetoothSocket insecure = device.createInsecureRfcommSocketToServiceRecord(SPP_UUID);
                    try { insecure.connect(); socket = insecure; } catch (Exception ex) { try { insecure.close(); } catch (Exception e2) {} throw ex; }
                }
                OutputStream output = socket.getOutputStream();
                int offset = 0;
                while (offset < data.length) {
                    // Data goes out in chunks of at most 1024 bytes, with a flush and a 20 ms
                    // pause after each; for example, 2500 bytes go as 1024, 1024 and 452.
                    int chunk = Math.min(1024, data.length - offset);
                    output.write(data, offset, chunk); output.flush(); offset += chunk; Thread.sleep(20L);
                }
                // The final 150 ms pause keeps the socket from being closed by the finally block
                // right after the last write.
                Thread.sleep(150L);
                return Result.constructor_impl(selected.name);
            } catch (Exception failure) {
                return Result.constructor_impl(new Result.Failure(new IllegalStateException("Error enviando ticket a " + selected.name + ": " + failure.getMessage())));
            } finally { if (socket != null) { try { socket.close(); } catch (Exception e3) {} } }
        }
    }

    /**
     * Wraps a bitplane in an ESC/POS "GS v 0" raster image command.
     */
    public static byte[] buildRasterCommand(byte[] bitplane, int widthBytes, int heightDots) throws IOException {
        // Rejects any bitplane whose length is not widthBytes times heightDots; for example, 48 by
        // 24 needs 1152 bytes.
        int expected = widthBytes * heightDots;
        if (bitplane.length != expected) throw new IllegalArgumentException("Raster bitplane size (" + bitplane.length + ") != widthBytes*heightDots (" + expected + ")");
        // The extra 8 bytes of capacity hold the command header.
        ByteArrayOutputStream baos = new ByteArrayOutputStream(bitplane.length + 8);
        // The header bytes are GS, 'v', '0' and mode 0, followed by the width in bytes and the
        // height in dots as little-endian 16-bit values; for example, 384 becomes 128 then 1.
        baos.write(29); baos.write(118); baos.write(48); baos.write(0);
        baos.write(widthBytes & 255); baos.write((widthBytes >> 8) & 255);
        baos.write(heightDots & 255); baos.write((heightDots >> 8) & 255);
        baos.write(bitplane);
        return baos.toByteArray();
    }

    /**
     * Decodes Base64 text and inflates it into a bitplane of exactly {@code expectedBytes} bytes.
     */
    public static byte[] decodeBitplane(String encoded, int expectedBytes) {
        try {
            // Base64 yields about three bytes for every four characters, which sets the starting
            // capacity.
            ByteArrayOutputStream baos =
                    new ByteArrayOutputStream(encoded.length() * 3 / 4);
            int value = 0; int bits = 0;
            for (int index = 0; index < encoded.length(); index++) {
                char ch = encoded.charAt(index);
                // Padding and whitespace are skipped, so line-wrapped input decodes; any other
                // character outside the standard alphabet throws an IllegalArgumentException,
                // which is not caught here.
                if (ch == '=' || ObjectUtils.isWhitespace(ch)) continue;
                final String alphabet =
                        "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";
                int idx = alphabet.indexOf(ch);
                if (idx < 0) throw new IllegalArgumentException("Invalid Base64 character: " + ch);
                // Bits build up six at a time and a byte is emitted whenever eight are available:
                // for TWE=, T=19 and W=22 give twelve bits, emitting 0x4D and keeping four, then
                // E=4 brings ten bits and emits 0x61.
                value = (value << 6) | idx;
                bits += 6;
                if (bits >= 8) {
                    bits -= 8; baos.write((value >> bits) & 0xFF);
                }
            }
            byte[] compressed = baos.toByteArray();
            ByteArrayOutputStream out = new ByteArrayOutputStream(expectedBytes);
            // The decoded bytes are inflated as a zlib stream; a corrupt stream raises an
            // IOException, which is rethrown unchecked below.
            try (InflaterInputStream inflater = new InflaterInputStream(new ByteArrayInputStream(compressed))) {
                byte[] buffer = new byte[1024]; int read;
                while ((read = inflater.read(buffer)) >= 0) {
                    out.write(buffer, 0, read);
                    // Stops as soon as the output passes the expected size instead of inflating
                    // everything.
                    if (out.size() > expectedBytes) throw new IllegalStateException("Bitplane overflow: expected " + expectedBytes + " bytes");
                }
            }
            byte[] result = out.toByteArray();
            // Output that is too short is rejected as well, so callers always get exactly
            // expectedBytes.
            if (result.length != expectedBytes) throw new IllegalStateException("Unexpected bitplane length " + result.length + ", expected " + expectedBytes);
            return result;
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic erasure makes this cast unchecked, so a checked exception is thrown without
        // being declared; the RuntimeException return type lets callers write throw sneakyThrow(e)
        // to satisfy flow analysis, though the method never returns.
        throw (T) thrown;
    }
}
