// Stand-in for Kotlin's Pair (renamed rn).
package unnamed;

public final class rn {
   public final Object first;
   public final Object second;

   public rn(Object first, Object second) {
      this.first = first;
      this.second = second;
   }
}
