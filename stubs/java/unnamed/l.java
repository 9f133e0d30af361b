// Stand-in for Kotlin's AbstractCoroutineContextElement (renamed l): an element under key c.
package unnamed;

public abstract class l implements w6 {
   public final x6 c;

   public l(x6 key) {
      this.c = key;
   }

   @Override
   public x6 getKey() {
      return this.c;
   }
}
