/*
 * Null-safe equality and a broad whitespace test.
 */
package unnamed;

import java.util.Objects;

public final class ObjectUtils {
   private ObjectUtils() {
   }

   public static boolean areEqual(Object first, Object second) {
      // Two nulls are equal; a null and a non-null value are not.
      return Objects.equals(first, second);
   }

   public static boolean isWhitespace(char ch) {
      // isSpaceChar adds no-break spaces such as U+00A0, which isWhitespace alone rejects.
      return Character.isWhitespace(ch) || Character.isSpaceChar(ch);
   }
}
