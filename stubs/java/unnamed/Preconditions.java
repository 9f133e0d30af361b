// Stand-in for Kotlin's check helpers: both throw IllegalStateException.
package unnamed;

public final class Preconditions {
   private Preconditions() {
   }

   public static void checkFailed() {
      throw new IllegalStateException("Check failed.");
   }

   public static void error(String message) {
      throw new IllegalStateException(message);
   }
}
