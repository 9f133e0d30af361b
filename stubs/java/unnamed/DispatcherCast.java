// Stand-in for kotlinx.coroutines' safe cast to CoroutineDispatcher (kind 0).
package unnamed;

public final class DispatcherCast implements Function1 {
   public final int kind;

   public DispatcherCast(int kind) {
      this.kind = kind;
   }

   @Override
   public Object invoke(Object element) {
      return element instanceof AbstractDispatcher ? element : null;
   }
}
