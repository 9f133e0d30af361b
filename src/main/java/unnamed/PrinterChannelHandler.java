/*
 * Answers Flutter method-channel calls by method name and forwards key-event replies. onMethodCall
 * handles scanQrCode, printPinSlip, getDeviceInfo, listBondedPrinters and printTicketSpec.
 * getDeviceInfo and the error paths answer at once, while printing and printer listing hand the
 * Result to a task on a named thread. scanQrCode, and listBondedPrinters while it waits for
 * permission, park the Result in a MainActivity field, and a call that finds that field set is
 * answered with BUSY. Print arguments are read from a Map by key, and non-String values are
 * treated as missing and replaced by defaults.
 */
package unnamed;

import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import media.onegroup.onelog.MainActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * onMethodCall() treats owner as MainActivity, while reply() treats it as another
 * PrinterChannelHandler whose owner is a KeyEventChannel.EventResponseHandler. Each instance
 * therefore uses only one of them.
 */
public final class PrinterChannelHandler implements MethodChannel.MethodCallHandler, BasicMessageChannel.Reply {
    /**
     * Cast only when used, so an owner of the wrong kind shows up as a ClassCastException in the
     * method that needs it.
     */
    public final Object owner;

    public PrinterChannelHandler(Object owner) {
        this.owner = owner;
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        MainActivity activity = (MainActivity) this.owner;
        call.getClass();
        Object arguments = call.arguments;
        String method = call.method;
        // Switching on hashCode is only a shortcut; every case still checks equals. A hash
        // collision or an unknown name falls through to result.notImplemented().
        switch (method.hashCode()) {
            case -1152165749:
                if (method.equals("scanQrCode")) {
                    // One scan at a time. The Result stays in pendingScanResult instead of being
                    // answered here, and any call made while it is set gets BUSY.
                    if (activity.pendingScanResult != null) {
                        result.error("BUSY", "Escaneo QR en curso", null);
                        return;
                    }

                    activity.pendingScanResult = result;

                    try {
                        IntentIntegrator scanner = new IntentIntegrator(activity);
                        HashMap scannerOpts = scanner.moreExtras;
                        // Only the QR_CODE format is requested.
                        scanner.desiredBarcodeFormats = Arrays.asList(new String[]{"QR_CODE"});
                        scannerOpts.put("PROMPT_MESSAGE", "Escanea Pasaporte Acme o QR de Vinculaci\u00f3n");
                        Boolean enabled = Boolean.TRUE;
                        scannerOpts.put("BEEP_ENABLED", enabled);
                        scannerOpts.put("SCAN_ORIENTATION_LOCKED", enabled);
                        scanner.initiateScan();
                        return;
                    } catch (Exception e) {
                        // Clearing the parked Result keeps a failed launch from leaving later
                        // scans stuck at BUSY. The exception's message, which may be null, is sent
                        // as QR_ERROR.
                        activity.pendingScanResult = null;
                        String msg = e.getMessage();
                        result.error("QR_ERROR", msg, null);
                        return;
                    }
                }
                break;
            case -428591864:
                if (method.equals("printPinSlip")) {
                    Map map;
                    // Arguments other than a Map are treated as empty, so every key falls back to
                    // its default.
                    if (arguments instanceof Map) {
                        map = (Map) arguments;
                    } else {
                        map = null;
                    }

                    Map args = map;
                    if (map == null) {
                        args = EmptyMap.INSTANCE;
                    }

                    // printerAddress has no default. A missing or non-String value stays null and
                    // reaches the task as null.
                    Object addressValue = args.get("printerAddress");
                    String printerAddress;
                    if (addressValue instanceof String) {
                        printerAddress = (String) addressValue;
                    } else {
                        printerAddress = null;
                    }

                    Object merchantValue = args.get("merchantName");
                    String merchantName;
                    if (merchantValue instanceof String) {
                        merchantName = (String) merchantValue;
                    } else {
                        merchantName = null;
                    }
                    if (merchantName == null) {
                        merchantName = "acme";
                    }

                    Object codeValue = args.get("passportCode");
                    String passportCode;
                    if (codeValue instanceof String) {
                        passportCode = (String) codeValue;
                    } else {
                        passportCode = null;
                    }
                    if (passportCode == null) {
                        passportCode = "000000000";
                    }

                    Object titleValue = args.get("subjectTitle");
                    String subjectTitle;
                    if (titleValue instanceof String) {
                        subjectTitle = (String) titleValue;
                    } else {
                        subjectTitle = null;
                    }
                    if (subjectTitle == null) {
                        subjectTitle = "Pasaporte";
                    }

                    Object pinValue = args.get("pin");
                    String pin;
                    if (pinValue instanceof String) {
                        pin = (String) pinValue;
                    } else {
                        pin = null;
                    }
                    // Example: a pin sent as the number 1234 is not a String, so it becomes null
                    // and then the default "0000". The same rule fills merchantName, passportCode
                    // and subjectTitle.
                    if (pin == null) {
                        pin = "0000";
                    }

                    // The task on its own named thread takes the Result and answers it. The return
                    // skips notImplemented().
                    IoUtils.startThread("acme-print-pin",
                            new PinSlipPrintTask(activity, printerAddress, merchantName, passportCode, subjectTitle, pin, result));
                    return;
                }
                break;
            case 483103770:
                if (method.equals("getDeviceInfo")) {
                    // ANDROID_ID may be null. The fallback then makes deviceId "logpos_unknown".
                    String deviceId = Settings.Secure.getString(activity.getContentResolver(), "android_id");
                    if (deviceId == null) {
                        deviceId = "unknown";
                    }

                    rn[] entries = new rn[5];
                    String prefixedId = "logpos_".concat(deviceId);
                    entries[0] = new rn("deviceId", prefixedId);
                    // Manufacturer and model are joined by one space and passed through
                    // StringHelpers.trim before being sent.
                    String model = StringHelpers.trim(Build.MANUFACTURER + " " + Build.MODEL).toString();
                    entries[1] = new rn("model", model);
                    String brand = Build.BRAND;
                    entries[2] = new rn("brand", brand);
                    entries[3] = new rn("sdkInt", Build.VERSION.SDK_INT);
                    // initialDeepLink is sent as stored, even when it is null.
                    entries[4] = new rn("initialDeepLink", activity.initialDeepLink);
                    Map info = rl.J(entries);
                    result.success(info);
                    // It is cleared only after success() is called, so only the first
                    // getDeviceInfo call reports it. Later calls send null until it is set again.
                    activity.initialDeepLink = null;
                    return;
                }
                break;
            case 920490137:
                if (method.equals("listBondedPrinters")) {
                    if (activity.pendingPrinterResult != null) {
                        result.error("BUSY", "Consulta de impresoras en curso", null);
                        return;
                    }

                    // The permission path is taken only on API 31 (S) or newer when
                    // BLUETOOTH_CONNECT is not granted. Older releases, or a granted permission,
                    // go straight to the listing thread.
                    if (!PrinterUtils.hasBluetoothConnectPermission(activity) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        // The Result is parked rather than answered while permissions are
                        // requested, so further calls hit the BUSY check above.
                        activity.pendingPrinterResult = result;
                        ContextUtils.requestPermissions(activity, new String[]{"android.permission.BLUETOOTH_CONNECT", "android.permission.BLUETOOTH_SCAN"}, 3201);
                        return;
                    }
                    // PrinterListTask with kind 0 takes the Result and answers it from its own
                    // thread.
                    IoUtils.startThread("acme-printers", new PrinterListTask(activity, result, 0));
                    return;
                }
                break;
            case 1909672820:
                if (method.equals("printTicketSpec")) {
                    Map map;
                    // Non-Map arguments are handled the same way as in printPinSlip.
                    if (arguments instanceof Map) {
                        map = (Map) arguments;
                    } else {
                        map = null;
                    }

                    Map args = map;
                    if (map == null) {
                        args = EmptyMap.INSTANCE;
                    }

                    Object addressValue = args.get("printerAddress");
                    String printerAddress;
                    if (addressValue instanceof String) {
                        printerAddress = (String) addressValue;
                    } else {
                        printerAddress = null;
                    }

                    // Any preset other than exactly "passport_cover", including unknown names,
                    // builds the service stamp layout.
                    Object value = args.get("preset");
                    String preset;
                    if (value instanceof String) {
                        preset = (String) value;
                    } else {
                        preset = null;
                    }
                    if (preset == null) {
                        preset = "service_stamp";
                    }

                    value = args.get("merchantName");
                    String merchantName;
                    if (value instanceof String) {
                        merchantName = (String) value;
                    } else {
                        merchantName = null;
                    }
                    if (merchantName == null) {
                        merchantName = "acme";
                    }

                    value = args.get("code");
                    String code;
                    if (value instanceof String) {
                        code = (String) value;
                    } else {
                        code = null;
                    }
                    if (code == null) {
                        code = "000000000";
                    }

                    value = args.get("subtitle");
                    String subtitle;
                    if (value instanceof String) {
                        subtitle = (String) value;
                    } else {
                        subtitle = null;
                    }
                    if (subtitle == null) {
                        subtitle = "";
                    }

                    value = args.get("serviceTitle");
                    String serviceTitle;
                    if (value instanceof String) {
                        serviceTitle = (String) value;
                    } else {
                        serviceTitle = null;
                    }
                    if (serviceTitle == null) {
                        serviceTitle = "SERVICIO REGISTRADO";
                    }

                    // An empty metricLabel later leaves serviceLine as the title alone, and an
                    // empty nextDueLabel leaves nextDue empty in the service layout.
                    value = args.get("metricLabel");
                    String metricLabel;
                    if (value instanceof String) {
                        metricLabel = (String) value;
                    } else {
                        metricLabel = null;
                    }
                    if (metricLabel == null) {
                        metricLabel = "";
                    }

                    value = args.get("nextDueLabel");
                    String nextDueLabel;
                    if (value instanceof String) {
                        nextDueLabel = (String) value;
                    } else {
                        nextDueLabel = null;
                    }
                    if (nextDueLabel == null) {
                        nextDueLabel = "";
                    }

                    value = args.get("qrContent");
                    String qrContent;
                    if (value instanceof String) {
                        qrContent = (String) value;
                    } else {
                        qrContent = null;
                    }
                    // Only a missing or non-String qrContent gets a link built from code. An empty
                    // string is kept here and replaced by a fixed fallback when the ticket is
                    // built.
                    if (qrContent == null) {
                        qrContent = "https://s.example/".concat(code);
                    }

                    // Only a real Boolean counts. A string "true" or a number leaves pinProtected
                    // false.
                    Object protectedValue = args.get("pinProtected");
                    Boolean pinProtectedFlag;
                    if (protectedValue instanceof Boolean) {
                        pinProtectedFlag = (Boolean) protectedValue;
                    } else {
                        pinProtectedFlag = null;
                    }

                    boolean pinProtected;
                    if (pinProtectedFlag != null) {
                        pinProtected = pinProtectedFlag.booleanValue();
                    } else {
                        pinProtected = false;
                    }

                    TicketSpec spec;
                    if (preset.equals("passport_cover")) {
                        // Locale.US makes the uppercasing independent of the device locale.
                        Locale locale = Locale.US;
                        locale.getClass();
                        // Header, subtitle and next-due texts are each uppercased first and then
                        // passed through PrinterUtils.normalizeText.
                        String header = PrinterUtils.normalizeText(merchantName.toUpperCase(locale));
                        // A merchantName passed as an empty string is not replaced by the default,
                        // so it can normalize to empty and fall back to this fixed header.
                        if (header.length() == 0) {
                            header = "PASAPORTE ACME";
                        }

                        String subtitleUpper = PrinterUtils.normalizeText(subtitle.toUpperCase(locale));
                        String extraUpper = PrinterUtils.normalizeText("".toUpperCase(locale));
                        String detail = subtitleUpper;
                        if (extraUpper.length() != 0) {
                            detail = subtitleUpper + " - " + extraUpper;
                        }

                        // The code line joins a fixed label with FormatUtils.formatPassport(code).
                        // The service branch formats the code the same way but uses its own label.
                        String codeLine = "PASAPORTE: " + FormatUtils.formatPassport(code);
                        String qr = StringHelpers.trim(qrContent).toString();
                        if (qr.length() == 0) {
                            qr = "https://s.example/000000000";
                        }

                        String access;
                        // The access line states whether the history is PIN protected, based on
                        // the flag read above.
                        if (pinProtected) {
                            access = "PROTEGIDO CON PIN";
                        } else {
                            access = "HISTORIAL PUBLICO";
                        }

                        String nextDue = PrinterUtils.normalizeText(nextDueLabel.toUpperCase(locale));
                        // TicketSpec slots, in order: layout, header, code line, detail, QR, then
                        // a text that is the access line here and the service line in the other
                        // branch, a note left empty here, next due, and a fixed footer.
                        spec = new TicketSpec(TicketLayout.PASSPORT_COVER, header, codeLine, detail, qr, access, "", nextDue, "ESCANEA TU HISTORIAL");
                    } else {
                        Locale locale = Locale.US;
                        locale.getClass();
                        String header = PrinterUtils.normalizeText(merchantName.toUpperCase(locale));
                        if (header.length() == 0) {
                            header = "TALLER / CLINICA";
                        }

                        String titleUpper = PrinterUtils.normalizeText(serviceTitle.toUpperCase(locale));
                        String title = "SERVICIO REGISTRADO";
                        // The title falls back to the default when the uppercased, normalized
                        // serviceTitle is empty.
                        if (titleUpper.length() != 0) {
                            title = titleUpper;
                        }

                        String metricUpper = PrinterUtils.normalizeText(metricLabel.toUpperCase(locale));
                        String serviceLine = title;
                        if (metricUpper.length() != 0) {
                            // Example: serviceTitle "oil change" and metricLabel "5000 km" give
                            // "OIL CHANGE - 5000 KM", provided normalizeText leaves those
                            // characters unchanged.
                            serviceLine = title + " - " + metricUpper;
                        }

                        String nextDueUpper = PrinterUtils.normalizeText(nextDueLabel.toUpperCase(locale));
                        String nextDue;
                        // Example: "10000 KM" becomes "PROX: 10000 KM". Text that already starts
                        // with PROX or PRÓX is kept as is, so the prefix is never doubled.
                        if (nextDueUpper.length() == 0) {
                            nextDue = "";
                        } else if (!nextDueUpper.startsWith("PROX") && !nextDueUpper.startsWith("PR\u00d3X")) {
                            nextDue = "PROX: " + nextDueUpper;
                        } else {
                            nextDue = nextDueUpper;
                        }

                        String codeLine = "SELLO: " + FormatUtils.formatPassport(code);
                        String subtitleUpper = PrinterUtils.normalizeText(subtitle.toUpperCase(locale));
                        String qr = StringHelpers.trim(qrContent).toString();
                        if (qr.length() == 0) {
                            qr = "https://s.example/000000000";
                        }

                        String shortNote = StringHelpers.take(PrinterUtils.normalizeText(""), 8);
                        spec = new TicketSpec(TicketLayout.SERVICE_STAMP, header, codeLine, subtitleUpper, qr, serviceLine, shortNote, nextDue, "HISTORIAL VERIFICADO");
                    }

                    // As with the PIN slip, TicketPrintTask takes the Result and answers it from
                    // its own thread.
                    IoUtils.startThread("acme-print", new TicketPrintTask(activity, printerAddress, spec, result));
                    return;
                }
                break;
            default:
                break;
        }

        result.notImplemented();
    }

    @Override
    public void reply(Object reply) {
        // Here owner is the outer handler, and that handler's own owner is the key-event response
        // handler that receives the result.
        PrinterChannelHandler outer = (PrinterChannelHandler) this.owner;
        boolean handled = false;
        // A null reply counts as not handled.
        if (reply != null) {
            try {
                // A missing or non-boolean "handled" value throws JSONException. The exception is
                // logged and handled stays false, so the framework is still answered.
                handled = ((JSONObject) reply).getBoolean("handled");
            } catch (JSONException e) {
                Log.e("KeyEventChannel", "Unable to unpack JSON message: " + e);
            }
        }

        ((KeyEventChannel.EventResponseHandler) outer.owner).onFrameworkResponse(handled);
    }
}
