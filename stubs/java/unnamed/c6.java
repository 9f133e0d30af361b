// Stand-in for Kotlin's CombinedContext (renamed c6): the left context plus one element.
package unnamed;

public final class c6 implements y6 {
   public final y6 left;
   public final w6 element;

   public c6(y6 left, w6 element) {
      this.left = left;
      this.element = element;
   }

   @Override
   public w6 e(x6 key) {
      w6 found = this.element.e(key);
      return found != null ? found : this.left.e(key);
   }

   @Override
   public Object i(Object initial, jg operation) {
      return operation.e(this.left.i(initial, operation), this.element);
   }

   @Override
   public y6 j(x6 key) {
      if (this.element.e(key) != null) {
         return this.left;
      }
      y6 newLeft = this.left.j(key);
      if (newLeft == this.left) {
         return this;
      }
      return newLeft == ab.c ? this.element : new c6(newLeft, this.element);
   }

   @Override
   public String toString() {
      return "[" + this.i("", new CombineFunction(0)) + "]";
   }
}
