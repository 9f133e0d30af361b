// Stand-in for Kotlin's CoroutineContext.Element (renamed w6): a context holding only itself.
package unnamed;

public interface w6 extends y6 {
   x6 getKey();

   @Override
   default w6 e(x6 key) {
      return getKey() == key ? this : null;
   }

   @Override
   default Object i(Object initial, jg operation) {
      return operation.e(initial, this);
   }

   @Override
   default y6 j(x6 key) {
      return getKey() == key ? ab.c : this;
   }
}
