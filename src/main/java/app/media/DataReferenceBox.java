/*
 * Container box of type "dref" that writes a zero word and its child count ahead of the children's
 * data.
 */
package app.media;

import java.nio.ByteBuffer;
import java.util.HashMap;

public final class DataReferenceBox extends ContainerBox {
   public static final int FLAGS;

   static {
      FLAGS = 0;
      new DataEntry();
      HashMap map = new HashMap();
      map.put("url ", UrlEntryBox.class);
      int dFlags = AliasEntryBox.FLAGS;
      map.put("alis", AliasEntryBox.class);
      map.put("cios", AliasEntryBox.class);
   }

   public DataReferenceBox() {
      super(new BoxHeader("dref"));
   }

   @Override
   public void writeData(ByteBuffer buffer) {
      // A zero word goes before the entry count, and the count is read from the children list at
      // write time.
      buffer.putInt(0);
      buffer.putInt(boxes.size());
      super.writeData(buffer);
   }

   public static final class DataEntry extends GeofenceManager {
   }
}
