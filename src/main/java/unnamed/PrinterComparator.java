/*
 * Sorts printers by the string key that PrinterOrder gives them.
 */
package unnamed;

import java.util.Comparator;

public final class PrinterComparator implements Comparator<PrinterInfo> {
   public final PrinterOrder order;

   public PrinterComparator(PrinterOrder order) {
      this.order = order;
   }

   @Override
   public int compare(PrinterInfo first, PrinterInfo second) {
      // Uses plain String order of the keys, so the "0" keys of likely printers come before the
      // "1" keys of the others.
      return this.order.key(first).compareTo(this.order.key(second));
   }
}
