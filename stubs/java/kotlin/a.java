// Stand-in for Kotlin's ResultKt (renamed kotlin.a): b is throwOnFailure.
package kotlin;

public final class a {
   private a() {
   }

   @SuppressWarnings("unchecked")
   public static <T extends Throwable> void b(Object result) throws T {
      if (result instanceof Result.Failure) {
         throw (T) ((Result.Failure) result).exception;
      }
   }
}
