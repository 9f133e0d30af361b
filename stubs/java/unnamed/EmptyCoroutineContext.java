// Stand-in for Kotlin's EmptyCoroutineContext.
package unnamed;

public final class EmptyCoroutineContext implements CoroutineContext {
   public static final EmptyCoroutineContext INSTANCE = new EmptyCoroutineContext();

   private EmptyCoroutineContext() {
   }

   @Override
   public CoroutineContext.Element get(CoroutineContext.Key key) {
      return null;
   }

   @Override
   public Object fold(Object initial, Function2 operation) {
      return initial;
   }

   @Override
   public CoroutineContext minusKey(CoroutineContext.Key key) {
      return this;
   }

   @Override
   public CoroutineContext plus(CoroutineContext context) {
      return context;
   }

   @Override
   public String toString() {
      return "EmptyCoroutineContext";
   }
}
