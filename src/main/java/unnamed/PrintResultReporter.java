/*
 * Runnable that turns the kotlin Result of a print attempt into one reply on a Flutter method
 * channel. On success, run() sends entries with printed set to true and with printerName. On
 * failure it sends printed set to false and a reason. Kind 0 and the other kinds differ only in
 * the fallback reason used when the exception has no message.
 */
package unnamed;

import kotlin.Result;

public final class PrintResultReporter implements Runnable {
    public final MethodChannel.Result reply;
    public final int kind;
    /**
     * Boxed kotlin Result value. On success it must hold the printer name as a String, or the cast
     * in run() fails.
     */
    public final Object result;

    public PrintResultReporter(Object result, MethodChannel.Result reply, int kind) {
        this.kind = kind;
        this.result = result;
        this.reply = reply;
    }

    @Override
    public final void run() {
        MethodChannel.Result reply = this.reply;
        Object result = this.result;
        switch (this.kind) {
            case 0:
                {
                    // For a Result, success and a non-null exceptionOrNull exclude each other, so
                    // each run sends exactly one reply.success.
                    if (Result.isSuccess_impl(result)) {
                        rn[] entries = new rn[2];
                        String printerName = (String) result;
                        Boolean printed = Boolean.TRUE;
                        entries[0] = new rn("printed", printed);
                        entries[1] = new rn("printerName", printerName);
                        reply.success(rl.J(entries));
                    }

                    Throwable error = Result.exceptionOrNull_impl(result);
                    if (error != null) {
                        rn printedEntry = new rn("printed", Boolean.FALSE);
                        String reason = error.getMessage();
                        // Example: an exception with a null message sends the reason "Error
                        // imprimiendo PIN".
                        if (reason == null) {
                            reason = "Error imprimiendo PIN";
                        }
                        reply.success(rl.J(printedEntry, new rn("reason", reason)));
                    }
                    return;
                }
            default:
                {
                    if (Result.isSuccess_impl(result)) {
                        rn[] entries = new rn[2];
                        String printerName = (String) result;
                        Boolean printed = Boolean.TRUE;
                        entries[0] = new rn("printed", printed);
                        entries[1] = new rn("printerName", printerName);
                        reply.success(rl.J(entries));
                    }

                    Throwable error = Result.exceptionOrNull_impl(result);
                    if (error != null) {
                        rn printedEntry = new rn("printed", Boolean.FALSE);
                        String reason = error.getMessage();
                        // Same fallback rule as kind 0, with the shorter text "Error imprimiendo".
                        if (reason == null) {
                            reason = "Error imprimiendo";
                        }
                        reply.success(rl.J(printedEntry, new rn("reason", reason)));
                    }
                    return;
                }
        }
    }
}
