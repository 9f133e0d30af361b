// Stand-in for the zxing embedded scanner's Size.
package unnamed;

public final class Size {
   public final int width;
   public final int height;

   public Size(int width, int height) {
      this.width = width;
      this.height = height;
   }
}
