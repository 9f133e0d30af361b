/*
 * String helpers used when laying out printed text.
 */
package unnamed;

/**
 * Kotlin's trim, take and isBlank for the printing code.
 */
public final class StringHelpers {
   private StringHelpers() {
   }

   /** Drops leading and trailing whitespace. */
   public static CharSequence trim(CharSequence text) {
      int start = 0;
      int end = text.length();
      // Uses ObjectUtils.isWhitespace, so no-break spaces are trimmed too; text made only of
      // whitespace ends up empty.
      while (start < end && ObjectUtils.isWhitespace(text.charAt(start))) {
         start++;
      }
      while (end > start && ObjectUtils.isWhitespace(text.charAt(end - 1))) {
         end--;
      }
      return text.subSequence(start, end);
   }

   /** The first n characters, or the whole text when it is shorter. */
   public static String take(String text, int n) {
      if (n < 0) {
         throw new IllegalArgumentException("Requested character count " + n + " is less than zero.");
      }
      // Example: take("abcdef", 3) is "abc", and take("ab", 5) is "ab".
      return text.substring(0, Math.min(n, text.length()));
   }

   public static boolean isBlank(CharSequence text) {
      // True for empty text and for text made only of whitespace.
      return trim(text).length() == 0;
   }
}
