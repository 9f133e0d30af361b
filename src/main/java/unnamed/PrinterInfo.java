/*
 * A printer's name and address, plus the likely flag, which PrinterOrder sorts first.
 */
package unnamed;

public final class PrinterInfo {
   public final String name;
   public final String address;
   public final boolean likely;

   public PrinterInfo(String name, String address, boolean likely) {
      this.name = name;
      this.address = address;
      this.likely = likely;
   }
}
