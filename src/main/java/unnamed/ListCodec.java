/*
 * Shared StandardMessageCodec that turns a byte array into a List and any object into bytes.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.List;

import io.flutter.plugin.common.StandardMessageCodec;

public final class ListCodec extends StandardMessageCodec {
   public static final ListCodec instance = new ListCodec();

   public final List decodeList(byte[] encoded) {
      encoded.getClass();
      // Reads one value from the start of the bytes. A decoded value that is not a List fails the
      // cast.
      Object decoded = this.readValue(ByteBuffer.wrap(encoded));
      decoded.getClass();
      return (List) decoded;
   }

   public final byte[] encodeToBytes(Object obj) {
      // A null input maps to null bytes, not to an encoded null value.
      if (obj == null) {
         return null;
      } else {
         ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
         this.writeValue(outputStream, obj);
         byte[] bytes = outputStream.toByteArray();
         bytes.getClass();
         return bytes;
      }
   }
}
