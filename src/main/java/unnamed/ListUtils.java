/*
 * Copies a list into a new ArrayList that the caller may change freely.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ListUtils {
   private ListUtils() {
   }

   public static <T> List<T> toList(List<T> items) {
      return new ArrayList<>(items);
   }
}
