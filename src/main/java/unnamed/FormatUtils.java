/*
 * Formats passport codes for display.
 */
package unnamed;

import java.util.Locale;

public final class FormatUtils {
   private FormatUtils() {
   }

   /** A 9-character letter and digit code as XXX-XXX-XXX; anything else normalized and upper-cased as is. */
   public static String formatPassport(String code) {
      // Locale.US keeps the upper-casing free of locale rules such as the Turkish dotted i.
      String clean = PrinterUtils.normalizeText(code).toUpperCase(Locale.US);
      // Only exactly nine letters or digits get dashes: ABC123XYZ becomes ABC-123-XYZ, and a
      // ten-character code comes back without dashes.
      if (clean.matches("[A-Z0-9]{9}")) {
         return clean.substring(0, 3) + "-" + clean.substring(3, 6) + "-" + clean.substring(6, 9);
      }
      return clean;
   }
}
