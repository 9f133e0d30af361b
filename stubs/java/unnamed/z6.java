// Stand-in for kotlinx.coroutines' safe cast to CoroutineDispatcher (renamed z6; kind 0).
package unnamed;

public final class z6 implements fg {
   public final int kind;

   public z6(int kind) {
      this.kind = kind;
   }

   @Override
   public Object h(Object element) {
      return element instanceof AbstractDispatcher ? element : null;
   }
}
