/*
 * Reassembles sections that span transport stream packet payloads and hands each complete one to
 * the sink. Each section is copied into a reusable buffer. Its three header bytes come first and
 * give the total length and whether a CRC follows; the rest follows. initialize and resetState
 * make the reader skip packets until one marks a payload start.
 */
package unnamed;

public final class SectionReader implements SectionConsumer {
  public final ByteBuffer2 buffer;
  public final PacketSink sink;

  public int sectionLength;
  public int headerPos;
  public boolean hasCrc;
  public boolean needsResync;

  public SectionReader(PacketSink sink) {
    this.sink = sink;
    buffer = new ByteBuffer2(32);
  }

  @Override
  public void resetState() {
    needsResync = true;
  }

  @Override
  public void consume(int flags, ByteBuffer2 data) {
    boolean payloadUnitStartIndicator = (flags & 1) != 0;
    int sectionStartPosition = -1;
    if (payloadUnitStartIndicator) {
      int pointerField = data.readUnsignedByte();
      // The pointer field gives how far past itself the next section begins. A pointer of 4 read
      // at offset 4 leaves position 5, so the section starts at 9.
      sectionStartPosition = data.position + pointerField;
    }

    if (needsResync) {
      if (!payloadUnitStartIndicator) {
        return;
      }
      needsResync = false;
      // Bytes before the pointed start belong to a section whose start was missed, so they are
      // skipped.
      data.setPosition(sectionStartPosition);
      headerPos = 0;
    }

    while (data.bytesLeft() > 0) {
      // The first 3 bytes of a section form its header.
      if (headerPos < 3) {

        if (headerPos == 0) {
          int endOfPacket = data.readUnsignedByte();
          // Peeks the table id without consuming it. A value of 255 marks stuffing, so the rest of
          // the packet is ignored until the next payload start.
          data.setPosition(data.position - 1);
          if (endOfPacket == 255) {
            needsResync = true;
            return;
          }
        }
        // A header can be split across packets; headerPos keeps the count of bytes read between
        // calls.
        int bytesToRead = Math.min(data.bytesLeft(), 3 - headerPos);

        data.readBytes(buffer.data, headerPos, bytesToRead);
        headerPos += bytesToRead;
        if (headerPos == 3) {
          buffer.setPosition(0);
          buffer.setLimit(3);
          buffer.skipBytes(1);
          int secondHeaderByte = buffer.readUnsignedByte();
          int thirdHeaderByte = buffer.readUnsignedByte();
          hasCrc = (secondHeaderByte & 0x80) != 0;
          // The low 12 bits of bytes two and three give the length after the header. For example,
          // 0xB0 0x0D gives hasCrc true and a length of 13 + 3 = 16.
          sectionLength =
              (((secondHeaderByte & 0xF) << 8) | thirdHeaderByte) + 3;

          byte[] capacity = buffer.data;
          if (capacity.length < sectionLength) {
            // Growth doubles but is capped at 4098, the largest length that 12 bits plus three
            // header bytes can express.
            int newCapacity = Math.min(4098, Math.max(sectionLength, capacity.length * 2));
            buffer.ensureCapacity(newCapacity);
          }
        }
      } else {
        int bytesToRead = Math.min(data.bytesLeft(), sectionLength - headerPos);
        data.readBytes(buffer.data, headerPos, bytesToRead);
        headerPos += bytesToRead;
        if (headerPos == sectionLength) {
          if (hasCrc) {
            // A section with a failing CRC is dropped.
            if (MediaUtil.crc32(0, sectionLength, -1, buffer.data) != 0) {
              needsResync = true;
              return;
            }
            // The limit hides the four CRC bytes from the sink.
            buffer.setLimit(sectionLength - 4);
          } else {
            buffer.setLimit(sectionLength);
          }
          buffer.setPosition(0);
          this.sink.consume(buffer);
          // Resets to read the next header, which may follow in the same packet.
          headerPos = 0;
        }
      }
    }
  }

  @Override
  public void initialize(OutputTarget output, PayloadReaderFactory mp2tPayloadReaderFactory, TimestampProvider timestampAdjusterProvider) {
    sink.init(output, mp2tPayloadReaderFactory, timestampAdjusterProvider);
    needsResync = true;
  }
}
