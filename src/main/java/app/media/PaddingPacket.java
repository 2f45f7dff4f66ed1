/*
 * Packet under a "fiel" header whose body is always two zero bytes.
 */
package app.media;

import java.nio.ByteBuffer;

public final class PaddingPacket  extends TaggedPacket
{
  public PaddingPacket() {
    super(new FullBoxHeader("fiel"));
  }

  @Override
  public final void writeTo(ByteBuffer sb) {
    byte b = (byte) 0;
    sb.put(b);
    sb.put(b);
  }

}
