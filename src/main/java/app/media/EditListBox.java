/*
 * Edit-list box of type "elst" holding EditEntry objects; writeData emits the flags, the entry
 * count and three ints per entry.
 */
package app.media;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class EditListBox extends VersionedBox {
   public ArrayList edits;

   public EditListBox() {
      super(new BoxHeader("elst"));
   }

   @Override
   public void appendInfo(StringBuilder buf) {
      super.appendInfo(buf);
      buf.append(": ");
      FieldPrinter.appendFields(this, buf, "edits");
   }

   @Override
   public void writeData(ByteBuffer buffer) {
      // Masking to the low 24 bits leaves the top byte zero, so flags 0x01000003 is written as
      // 0x00000003.
      buffer.putInt(0xffffff & this.flags);
      List entries = this.edits;
      buffer.putInt(entries.size());
      Iterator i = entries.iterator();

      while(i.hasNext()) {
         EditEntry entry = (EditEntry)i.next();
         buffer.putInt((int)entry.segmentDuration);
         buffer.putInt((int)entry.mediaTime);
         // (int)65536.0F is 0x00010000, which reads as 1.0 in 16.16 fixed point.
         buffer.putInt((int)65536.0F);
      }

   }

   /**
    * The no-arg constructor leaves edits null, and writeData calls size on it, so edits must be
    * set before writing.
    */
   public EditListBox(ArrayList edits) {
      this();
      this.edits = edits;
   }
}
