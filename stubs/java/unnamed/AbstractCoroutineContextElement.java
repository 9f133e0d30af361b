// Stand-in for Kotlin's AbstractCoroutineContextElement: an element under its key.
package unnamed;

public abstract class AbstractCoroutineContextElement implements CoroutineContext.Element {
   public final CoroutineContext.Key key;

   public AbstractCoroutineContextElement(CoroutineContext.Key key) {
      this.key = key;
   }

   @Override
   public CoroutineContext.Key getKey() {
      return this.key;
   }
}
