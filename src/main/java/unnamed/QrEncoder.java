/*
 * Produces one-bit bitplanes for printing. encodeQr packs a QR matrix into a RasterImage, and
 * renderTextBitplane draws a line of text and thresholds it into raw bytes. Both set a bit for
 * black, most significant bit first.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

/**
 * Bitplanes for the printers: QR codes and a line of text.
 */
public final class QrEncoder {
   private QrEncoder() {
   }

   /** The QR code of text, sizePx dots square. */
   public static RasterImage encodeQr(String text, int sizePx) throws PrinterException {
      BitMatrix matrix;
      try {
         matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, sizePx, sizePx);
      } catch (WriterException | IllegalArgumentException e) {
         throw new PrinterException("No se pudo generar el QR: " + e.getMessage(), e);
      }
      // Read back from the matrix, which may be larger than sizePx when the code needs more
      // modules than fit.
      int width = matrix.getWidth();
      int height = matrix.getHeight();
      // Example: a width of 200 gives 25 bytes per row, and x = 9 sets bit 0x40 of byte 1.
      int widthBytes = (width + 7) / 8;
      byte[] data = new byte[widthBytes * height];
      for (int y = 0; y < height; y++) {
         for (int x = 0; x < width; x++) {
            if (matrix.get(x, y)) {
               data[y * widthBytes + x / 8] |= (byte) (0x80 >> (x % 8));
            }
         }
      }
      return new RasterImage(data, width, widthBytes, height);
   }

   /** prefix and text drawn centred in black on a 384x52 bitplane. */
   public static byte[] renderTextBitplane(String prefix, String text) {
      int width = 384;
      int height = 52;
      Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
      Canvas canvas = new Canvas(bitmap);
      canvas.drawColor(Color.WHITE);
      Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
      paint.setColor(Color.BLACK);
      paint.setTypeface(Typeface.DEFAULT_BOLD);
      paint.setTextSize(30f);
      paint.setTextAlign(Paint.Align.CENTER);
      // The baseline sits at row 36 of 52, centred at x = 192; text wider than 384 dots is cut
      // off.
      canvas.drawText(prefix + text, width / 2f, 36f, paint);

      int[] pixels = new int[width * height];
      bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
      byte[] data = new byte[width / 8 * height];
      for (int i = 0; i < pixels.length; i++) {
         int pixel = pixels[i];
         // Weights 299/587/114 over 1000 give the usual luma; anti-aliased grey edges darker than
         // 128 print black.
         int luminance = (Color.red(pixel) * 299 + Color.green(pixel) * 587 + Color.blue(pixel) * 114) / 1000;
         if (luminance < 128) {
            // i / 8 works across rows because 384 is a multiple of 8: each row is exactly 48
            // bytes, 2496 bytes in all.
            data[i / 8] |= (byte) (0x80 >> (i % 8));
         }
      }
      return data;
   }
}
