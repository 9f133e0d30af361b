/*
 * Turns a printer into a string sort key.
 */
package unnamed;

import java.util.Locale;

/**
 * The sort key of a printer: likely printers first, then by name ignoring case.
 */
public final class PrinterOrder {
   public String key(PrinterInfo printer) {
      // Example: a likely "POS" gives "0pos" and an unlikely "Alpha" gives "1alpha", so POS sorts
      // first.
      return (printer.likely ? "0" : "1") + printer.name.toLowerCase(Locale.ROOT);
   }
}
