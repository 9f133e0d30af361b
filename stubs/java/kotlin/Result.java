// Stand-in for Kotlin's kotlin.Result as the compiled project calls it: a success is the value itself,
// a failure is wrapped in Failure.
package kotlin;

import java.io.Serializable;

public final class Result {
   private Result() {
   }

   public static Object constructor_impl(Object value) {
      return value;
   }

   public static boolean isSuccess_impl(Object result) {
      return !(result instanceof Failure);
   }

   public static Throwable exceptionOrNull_impl(Object result) {
      return result instanceof Failure ? ((Failure) result).exception : null;
   }

   public static final class Failure implements Serializable {
      public final Throwable exception;

      public Failure(Throwable exception) {
         this.exception = exception;
      }
   }
}
