/*
 * Mutable cursor over a ByteReader, holding the current tag, value and offset. The reader must not
 * be null.
 */
package app.measurement;

import java.util.Objects;

public final class FieldCursor {
  public final ByteReader reader;
  public int tag;
  public Object value;
  public long offset;

  public FieldCursor(ByteReader byteReader) {
    this.reader = Objects.requireNonNull(byteReader);
  }
}
