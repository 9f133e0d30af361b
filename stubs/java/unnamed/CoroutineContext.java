// Stand-in for Kotlin's CoroutineContext with its Key and Element.
package unnamed;

public interface CoroutineContext {
   CoroutineContext.Element get(CoroutineContext.Key key);

   Object fold(Object initial, Function2 operation);

   CoroutineContext minusKey(CoroutineContext.Key key);

   default CoroutineContext plus(CoroutineContext context) {
      // Each element of context is folded in; CombineFunction 1 keeps the interceptor last.
      return context == EmptyCoroutineContext.INSTANCE ? this : (CoroutineContext) context.fold(this, new CombineFunction(1));
   }

   interface Key {
   }

   // An element is a context holding only itself.
   interface Element extends CoroutineContext {
      CoroutineContext.Key getKey();

      @Override
      default CoroutineContext.Element get(CoroutineContext.Key key) {
         return getKey() == key ? this : null;
      }

      @Override
      default Object fold(Object initial, Function2 operation) {
         return operation.invoke(initial, this);
      }

      @Override
      default CoroutineContext minusKey(CoroutineContext.Key key) {
         return getKey() == key ? EmptyCoroutineContext.INSTANCE : this;
      }
   }
}
