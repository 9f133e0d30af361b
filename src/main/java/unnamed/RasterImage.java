/*
 * Holds a packed bitplane together with its sizes.
 */
package unnamed;

/**
 * A one-bit bitplane: 1 is black, rows of widthBytes bytes, most significant bit first.
 */
public final class RasterImage {
   public final byte[] data;
   /**
    * widthPx can be less than widthBytes * 8; the spare bits at the end of each row are padding.
    */
   public final int widthPx;
   public final int widthBytes;
   public final int heightDots;

   public RasterImage(byte[] data, int widthPx, int widthBytes, int heightDots) {
      this.data = data;
      this.widthPx = widthPx;
      this.widthBytes = widthBytes;
      this.heightDots = heightDots;
   }
}
