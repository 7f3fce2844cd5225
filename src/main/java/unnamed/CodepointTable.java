/*
 * Reads one entry of a FlatBuffers-style binary table. The entry is picked by index from a vector
 * in the repository's metadata list. getReader positions a per-thread FlatTable on that entry, and
 * the other methods read fields through it. Field 4 holds an int id and field 16 a vector of int
 * codepoints. An absent field reads as 0.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class CodepointTable {
    /**
     * One reader per thread, reused and repositioned on every getReader call. A reader returned
     * earlier is moved by the next call on the same thread.
     */
    public static final ThreadLocal CACHE = new ThreadLocal<>();
    public volatile int cachedValue = 0;
    public final int index;
    public final MetadataRepo table;

    public CodepointTable(MetadataRepo fragmentLauncherBinding, int i) {
        this.table = fragmentLauncherBinding;
        this.index = i;
    }

    public final int getCodepoint(int i) {
        ByteBuffer byteBuffer;
        FlatTable reader = getReader();
        int offset = reader.fieldOffset(16);
        if (offset != 0) {
            byteBuffer = (ByteBuffer) reader.buffer;
        } else {
            byteBuffer = null;
        }
        if (offset != 0) {
            int i2 = offset + reader.position;
            // The field holds a relative offset to the vector. The vector starts with a 4-byte
            // length, followed by 4-byte elements. For i = 2 the read is at vectorStart + 4 + 8.
            return byteBuffer.getInt((i * 4) + byteBuffer.getInt(i2) + i2 + 4);
        }
        return 0;
    }

    public final FlatTable getReader() {
        ThreadLocal threadLocal = CACHE;
        FlatTable entry = (FlatTable) threadLocal.get();
        if (entry == null) {
            entry = new FlatTable();
            threadLocal.set(entry);
        }
        MetadataListTable metadataList = (MetadataListTable) this.table.metadata;
        // Field 6 of the metadata list is a vector of offsets to entry tables. This instance's
        // entry is the one at its index.
        int offset = metadataList.fieldOffset(6);
        if (offset != 0) {
            int i = offset + metadataList.position;
            int i2 = ((ByteBuffer) metadataList.buffer).getInt(i);
            int i3 = i + 4;
            int i4 = i2 + i3;
            int i5 = (this.index * 4) + i4;
            // Each vector slot holds an offset relative to the slot itself, so adding it gives the
            // entry table's start.
            i5 += ((ByteBuffer) metadataList.buffer).getInt(i5);
            ByteBuffer byteBuffer = (ByteBuffer) metadataList.buffer;
            entry.buffer = byteBuffer;
            if (byteBuffer != null) {
                entry.position = i5;
                // The table start holds a signed offset back to its vtable. The vtable's first
                // short is its size, which fieldOffset uses to tell whether a field is present.
                i5 -= byteBuffer.getInt(i5);
                entry.vtableStart = i5;
                entry.vtableSize = ((ByteBuffer) entry.buffer).getShort(i5);
            } else {
                entry.position = 0;
                entry.vtableStart = 0;
                entry.vtableSize = 0;
            }
        }
        return entry;
    }

    @Override
    public final String toString() {
        int id;
        StringBuilder builder = new StringBuilder();
        builder.append(super.toString());
        builder.append(", id:");
        FlatTable reader = getReader();
        int offset = reader.fieldOffset(4);
        ByteBuffer byteBuffer = null;
        if (offset != 0) {
            byteBuffer = (ByteBuffer) reader.buffer;
        }
        int i = 0;
        if (offset != 0) {
            // The id is 0 when field 4 is absent, so it prints as "0".
            id = byteBuffer.getInt(offset + reader.position);
        } else {
            id = 0;
        }
        builder.append(Integer.toHexString(id));
        builder.append(", codepoints:");
        FlatTable reader2 = getReader();
        int offset2 = reader2.fieldOffset(16);
        int count = 0;
        if (offset2 != 0) {
            int i2 = offset2 + reader2.position;
            byteBuffer = (ByteBuffer) reader2.buffer;
            i2 = byteBuffer.getInt(i2) + i2;
            // Reads the vector's length prefix. With no codepoint field the count is 0 and the
            // list stays empty.
            count = byteBuffer.getInt(i2);
        }
        while (i < count) {
            builder.append(Integer.toHexString(getCodepoint(i)));
            builder.append(" ");
            i++;
        }
        return builder.toString();
    }
}
