/*
 * A checked printing failure that carries a user-facing message and its cause.
 */
package unnamed;

public final class PrinterException extends Exception {
   public PrinterException(String message, Throwable cause) {
      super(message, cause);
   }
}
