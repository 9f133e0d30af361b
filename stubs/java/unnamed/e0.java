// Stand-in for Kotlin's check helpers (renamed e0): both throw IllegalStateException.
package unnamed;

public final class e0 {
   private e0() {
   }

   public static void a() {
      throw new IllegalStateException("Check failed.");
   }

   public static void c(String message) {
      throw new IllegalStateException(message);
   }
}
