// Stand-in for Kotlin's TypeIntrinsics (renamed iz): b checks that f is a function of that arity.
package unnamed;

public final class iz {
   private iz() {
   }

   public static void b(int arity, Object f) {
      boolean matches = arity == 1 ? f instanceof fg : arity == 2 && f instanceof jg;
      if (f != null && !matches) {
         throw new ClassCastException(f.getClass().getName() + " cannot be cast to kotlin.jvm.functions.Function" + arity);
      }
   }
}
