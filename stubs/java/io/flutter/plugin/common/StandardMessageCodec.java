// Stand-in for Flutter's StandardMessageCodec: writeValue writes a value, readValue reads
// one back. Each value is a type byte then its little-endian data: null, booleans, integers, longs,
// doubles, UTF-8 strings and lists (a count, then the items).
package io.flutter.plugin.common;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class StandardMessageCodec {
   public void writeValue(ByteArrayOutputStream out, Object value) {
      ByteBuffer data = ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN);
      if (value == null) {
         out.write(0);
      } else if (value instanceof Boolean) {
         out.write((Boolean) value ? 1 : 2);
      } else if (value instanceof Integer) {
         out.write(3);
         out.write(data.putInt((Integer) value).array(), 0, 4);
      } else if (value instanceof Long) {
         out.write(4);
         out.write(data.putLong((Long) value).array(), 0, 8);
      } else if (value instanceof Double) {
         // Flutter's codec pads to an eight-byte boundary before a double; this stub adds no
         // padding.
         out.write(6);
         out.write(data.putDouble((Double) value).array(), 0, 8);
      } else if (value instanceof String) {
         byte[] bytes = ((String) value).getBytes(StandardCharsets.UTF_8);
         out.write(7);
         // Sizes always take four bytes here, while Flutter's codec writes them in one, three or
         // five bytes.
         out.write(data.putInt(bytes.length).array(), 0, 4);
         out.write(bytes, 0, bytes.length);
      } else if (value instanceof List) {
         List list = (List) value;
         out.write(12);
         out.write(data.putInt(list.size()).array(), 0, 4);
         for (Object item : list) {
            this.writeValue(out, item);
         }
      } else {
         // Maps and typed arrays land here, though Flutter's codec supports them.
         throw new IllegalArgumentException("Unsupported value: " + value);
      }
   }

   public Object readValue(ByteBuffer buffer) {
      buffer.order(ByteOrder.LITTLE_ENDIAN);
      int type = buffer.get();
      switch (type) {
         case 0:
            return null;
         case 1:
            return Boolean.TRUE;
         case 2:
            return Boolean.FALSE;
         case 3:
            return buffer.getInt();
         case 4:
            return buffer.getLong();
         case 6:
            return buffer.getDouble();
         case 7:
            byte[] bytes = new byte[buffer.getInt()];
            buffer.get(bytes);
            return new String(bytes, StandardCharsets.UTF_8);
         case 12:
            int size = buffer.getInt();
            List list = new ArrayList(size);
            for (int i = 0; i < size; i++) {
               list.add(this.readValue(buffer));
            }
            return list;
         default:
            throw new IllegalArgumentException("Message corrupted: type " + type);
      }
   }
}
