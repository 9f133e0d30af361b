// Stand-in for the zxing embedded scanner's Size (renamed kw): a width, b height.
package unnamed;

public final class kw {
   public final int a;
   public final int b;

   public kw(int width, int height) {
      this.a = width;
      this.b = height;
   }
}
