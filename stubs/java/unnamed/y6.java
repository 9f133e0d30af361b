// Stand-in for Kotlin's CoroutineContext (renamed y6): e is get, i is fold, j is minusKey, d is plus.
package unnamed;

public interface y6 {
   w6 e(x6 key);

   Object i(Object initial, jg operation);

   y6 j(x6 key);

   default y6 d(y6 context) {
      // Each element of context is folded in; CombineFunction 1 keeps the interceptor last.
      return context == ab.c ? this : (y6) context.i(this, new CombineFunction(1));
   }
}
