// Stand-in for Kotlin's CombinedContext: the left context plus one element.
package unnamed;

/**
 * Has no equals or hashCode, unlike Kotlin's CombinedContext, so two contexts compare only by
 * identity.
 */
public final class CombinedContext implements CoroutineContext {
   public final CoroutineContext left;
   public final CoroutineContext.Element element;

   public CombinedContext(CoroutineContext left, CoroutineContext.Element element) {
      this.left = left;
      this.element = element;
   }

   @Override
   public CoroutineContext.Element get(CoroutineContext.Key key) {
      CoroutineContext.Element found = this.element.get(key);
      return found != null ? found : this.left.get(key);
   }

   @Override
   public Object fold(Object initial, Function2 operation) {
      return operation.invoke(this.left.fold(initial, operation), this.element);
   }

   @Override
   public CoroutineContext minusKey(CoroutineContext.Key key) {
      if (this.element.get(key) != null) {
         return this.left;
      }
      CoroutineContext newLeft = this.left.minusKey(key);
      if (newLeft == this.left) {
         return this;
      }
      return newLeft == EmptyCoroutineContext.INSTANCE ? this.element : new CombinedContext(newLeft, this.element);
   }

   @Override
   public String toString() {
      return "[" + this.fold("", new CombineFunction(0)) + "]";
   }
}
