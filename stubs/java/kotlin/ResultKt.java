// Stand-in for Kotlin's ResultKt, for throwOnFailure.
package kotlin;

public final class ResultKt {
   private ResultKt() {
   }

   @SuppressWarnings("unchecked")
   public static <T extends Throwable> void throwOnFailure(Object result) throws T {
      if (result instanceof Result.Failure) {
         throw (T) ((Result.Failure) result).exception;
      }
   }
}
