/*
 * Supplies the header logo bitplane for kind 2, and null for every other kind.
 */
package unnamed;

import java.util.function.Supplier;

/**
 * Supplies the built-in bitplanes; kind 2 is the ticket's header logo, 48 bytes (384 dots) wide and
 * 24 dots high.
 */
public final class BitplaneSupplier implements Supplier {
   // Placeholder art, zlib data in Base64: one solid bar in the middle of the logo's area.
   private static final String HEADER_LOGO_DATA = "eNpjYBg+4D8OMKp+VP1IUD8UAQCWM36Q";

   public final int kind;

   public BitplaneSupplier(int kind) {
      this.kind = kind;
   }

   @Override
   public Object get() {
      // Decodes the stored data with a size of 48 * 24 = 1152 bytes: 48 bytes per row for 24 rows.
      return this.kind == 2 ? PrinterUtils.decodeBitplane(HEADER_LOGO_DATA, 48 * 24) : null;
   }
}
