// Stand-in for Kotlin's EmptyCoroutineContext (renamed ab; the instance is ab.c).
package unnamed;

public final class ab implements y6 {
   public static final ab c = new ab();

   private ab() {
   }

   @Override
   public w6 e(x6 key) {
      return null;
   }

   @Override
   public Object i(Object initial, jg operation) {
      return initial;
   }

   @Override
   public y6 j(x6 key) {
      return this;
   }

   @Override
   public y6 d(y6 context) {
      return context;
   }

   @Override
   public String toString() {
      return "EmptyCoroutineContext";
   }
}
