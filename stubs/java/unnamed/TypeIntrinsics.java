// Stand-in for Kotlin's TypeIntrinsics: checks that f is a function of that arity.
package unnamed;

public final class TypeIntrinsics {
   private TypeIntrinsics() {
   }

   public static void beforeCheckcastToFunctionOfArity(int arity, Object f) {
      // Any arity but 1 or 2 fails, unlike Kotlin's check.
      boolean matches = arity == 1 ? f instanceof Function1 : arity == 2 && f instanceof Function2;
      if (f != null && !matches) {
         throw new ClassCastException(f.getClass().getName() + " cannot be cast to kotlin.jvm.functions.Function" + arity);
      }
   }
}
