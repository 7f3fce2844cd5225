/*
 * Stores sample bytes in a linked chain of AllocationNodes, each covering a half-open range of
 * absolute positions [startPosition, endPosition) and backed by a pooled Allocation taken from the
 * shared allocator under its lock. prepareWrite lazily attaches an allocation to writeNode and
 * appends the next empty node, while discardTo returns fully consumed nodes from the front. The
 * static copy helpers read across node boundaries. readSampleEncryption uses them to strip
 * per-sample encryption and length headers, filling the InputBuffer and moving the BufferInfo
 * offset and size in place.
 */
package unnamed;

import android.media.MediaCodec;
import android.os.Build;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Objects;

public final class SampleDataQueue {
    public final WebViewBinding allocator;
    public final int allocationSize;
    public final ByteBuffer2 scratch;
    /**
     * Oldest node still holding data; discardTo advances it.
     */
    public AllocationNode firstNode;
    public AllocationNode readNode;
    public AllocationNode writeNode;
    public long readPosition;

    public SampleDataQueue(WebViewBinding allocator) {
        this.allocator = allocator;
        synchronized (allocator) {
            // Every node gets the pool's allocation size, read once under the allocator's lock.
            this.allocationSize = ((Pool) allocator.pool).allocator.allocationSize;
        }
        this.scratch = new ByteBuffer2(32);
        // The first node starts at position 0 with no allocation, and all three node pointers
        // share it until data is written or discarded.
        AllocationNode allocationNode = new AllocationNode(this.allocationSize, 0L);
        this.firstNode = allocationNode;
        this.readNode = allocationNode;
        this.writeNode = allocationNode;
    }

    /**
     * Copies i bytes starting at absolute position j into byteBuffer, first skipping nodes that
     * end at or before j. It returns the node where reading stopped, so callers can chain reads
     * without rescanning. Example with 64-byte nodes: 10 bytes at 60 take 4 bytes from the first
     * node at offset 60 and 6 from the next node at offset 0. The chain must hold data up to j +
     * i.
     */
    public static AllocationNode copyToBuffer(AllocationNode allocationNode, long j, ByteBuffer byteBuffer, int i) {
        while (j >= allocationNode.endPosition) {
            allocationNode = (AllocationNode) allocationNode.next;
        }
        while (i > 0) {
            int min = Math.min(i, (int) (allocationNode.endPosition - j));
            Allocation allocation = (Allocation) allocationNode.allocation;
            // Index into the backing array: the distance from the node's start plus the
            // allocation's own offset within its array.
            byteBuffer.put(allocation.data, (int) (j - allocationNode.startPosition) + allocation.offset, min);
            i -= min;
            j += min;
            if (j == allocationNode.endPosition) {
                allocationNode = (AllocationNode) allocationNode.next;
            }
        }
        return allocationNode;
    }

    /**
     * Same walk as copyToBuffer, but it writes into bArr from index 0, using i - i2 as the running
     * destination offset.
     */
    public static AllocationNode copyToArray(AllocationNode allocationNode, long j, byte[] bArr, int i) {
        while (j >= allocationNode.endPosition) {
            allocationNode = (AllocationNode) allocationNode.next;
        }
        int i2 = i;
        while (i2 > 0) {
            int min = Math.min(i2, (int) (allocationNode.endPosition - j));
            Allocation allocation = (Allocation) allocationNode.allocation;
            System.arraycopy(allocation.data, (int) (j - allocationNode.startPosition) + allocation.offset, bArr, i - i2, min);
            i2 -= min;
            j += min;
            if (j == allocationNode.endPosition) {
                allocationNode = (AllocationNode) allocationNode.next;
            }
        }
        return allocationNode;
    }

    /**
     * Reads one sample's payload at bufferInfo.offset into inputBuffer. With flag 1073741824 set,
     * an encryption header is parsed first. With flag 268435456 set, a 4-byte length splits the
     * payload between data and supplementalData. After each header, bufferInfo offset and size are
     * moved past it, so they end up describing what remains.
     */
    public static AllocationNode readSampleEncryption(AllocationNode allocationNode, InputBuffer inputBuffer, BufferInfo bufferInfo, ByteBuffer2 byteBuffer2) {
        AllocationNode allocationNodeCopyToBuffer;
        if (inputBuffer.getFlag(1073741824)) {
            long j = bufferInfo.offset;
            int b = 1;
            byteBuffer2.reset(1);
            AllocationNode allocationNodeCopyToArray = copyToArray(allocationNode, j, byteBuffer2.data, 1);
            long j2 = j + 1;
            byte[] bArr = byteBuffer2.data;
            byte b2 = bArr[0];
            // First byte: the high bit says subsample counts follow, and the low 7 bits give the
            // IV length in bytes.
            boolean z2 = (b2 & 128) != 0;
            int i = b2 & Byte.MAX_VALUE;
            SampleEncryption sampleEncryption = inputBuffer.cryptoInfo;
            byte[] bArr2 = sampleEncryption.iv;
            // The IV array is 16 bytes when created here and zero-filled when reused, so a shorter
            // IV (for example 8 bytes) leaves trailing zeros.
            if (bArr2 == null) {
                sampleEncryption.iv = new byte[16];
            } else {
                Arrays.fill(bArr2, (byte) 0);
            }
            AllocationNode allocationNodeCopyToArray2 = copyToArray(allocationNodeCopyToArray, j2, sampleEncryption.iv, i);
            long j3 = j2 + i;
            // With subsamples, a 2-byte count follows the IV; otherwise b stays 1.
            if (z2) {
                byteBuffer2.reset(2);
                allocationNodeCopyToArray2 = copyToArray(allocationNodeCopyToArray2, j3, byteBuffer2.data, 2);
                j3 += 2;
                b = byteBuffer2.readUnsignedShort();
            }
            int[] iArr = sampleEncryption.numBytesOfClearData;
            // Existing arrays are reused when long enough, so they may be longer than b;
            // numSubSamples records how many entries are valid.
            if (iArr == null || iArr.length < b) {
                iArr = new int[b];
            }
            int[] iArr2 = sampleEncryption.numBytesOfEncryptedData;
            if (iArr2 == null || iArr2.length < b) {
                iArr2 = new int[b];
            }
            if (z2) {
                // Each subsample entry is 6 bytes: a 2-byte clear count followed by a 4-byte
                // encrypted count.
                int i2 = b * 6;
                byteBuffer2.reset(i2);
                allocationNodeCopyToArray2 = copyToArray(allocationNodeCopyToArray2, j3, byteBuffer2.data, i2);
                j3 += i2;
                byteBuffer2.setPosition(0);
                for (int i3 = 0; i3 < b; i3++) {
                    iArr[i3] = byteBuffer2.readUnsignedShort();
                    iArr2[i3] = byteBuffer2.readUnsignedIntToInt();
                }
            } else {
                iArr[0] = 0;
                // Without subsamples, the rest of the sample is one encrypted run. Example: offset
                // 100, size 500 and IV length 8 give j3 = 109, so the encrypted size is 491.
                iArr2[0] = bufferInfo.size - ((int) (j3 - bufferInfo.offset));
            }
            EncryptionSettings encryptionSettings = (EncryptionSettings) bufferInfo.cryptoData;
            String str = BundleUtils.DESCRIPTION;
            byte[] bArr3 = encryptionSettings.encryptionKey;
            byte[] bArr4 = sampleEncryption.iv;
            int i4 = encryptionSettings.cryptoMode;
            int i5 = encryptionSettings.encryptedBlocks;
            int i6 = encryptionSettings.clearBlocks;
            sampleEncryption.numSubSamples = b;
            sampleEncryption.numBytesOfClearData = iArr;
            sampleEncryption.numBytesOfEncryptedData = iArr2;
            sampleEncryption.key = bArr3;
            sampleEncryption.iv = bArr4;
            sampleEncryption.mode = i4;
            sampleEncryption.encryptedBlocks = i5;
            sampleEncryption.clearBlocks = i6;
            // The same values are mirrored into the platform MediaCodec.CryptoInfo. An encryption
            // pattern is only set on API 24 and later, where CryptoInfo.Pattern exists.
            MediaCodec.CryptoInfo cryptoInfo = sampleEncryption.frameworkCryptoInfo;
            cryptoInfo.numSubSamples = b;
            cryptoInfo.numBytesOfClearData = iArr;
            cryptoInfo.numBytesOfEncryptedData = iArr2;
            cryptoInfo.key = bArr3;
            cryptoInfo.iv = bArr4;
            cryptoInfo.mode = i4;
            if (Build.VERSION.SDK_INT >= 24) {
                Owner owner = sampleEncryption.patternHolder;
                Objects.requireNonNull(owner);
                ((MediaCodec.CryptoInfo.Pattern) owner.second).set(i5, i6);
                ((MediaCodec.CryptoInfo) owner.first).setPattern((MediaCodec.CryptoInfo.Pattern) owner.second);
            }
            // Consumes the encryption header: with the example above, offset becomes 109 and size
            // 491.
            long j4 = bufferInfo.offset;
            int i7 = (int) (j3 - j4);
            bufferInfo.offset = j4 + i7;
            bufferInfo.size -= i7;
            allocationNodeCopyToBuffer = allocationNodeCopyToArray2;
        } else {
            allocationNodeCopyToBuffer = allocationNode;
        }
        // Without flag 268435456, all remaining bytes go into data.
        if (!inputBuffer.getFlag(268435456)) {
            inputBuffer.ensureSpaceForWrite(bufferInfo.size);
            return copyToBuffer(allocationNodeCopyToBuffer, bufferInfo.offset, inputBuffer.data, bufferInfo.size);
        }
        byteBuffer2.reset(4);
        AllocationNode allocationNodeCopyToArray3 = copyToArray(allocationNodeCopyToBuffer, bufferInfo.offset, byteBuffer2.data, 4);
        // Length prefix of the main payload; everything after it goes to supplementalData.
        // Example: size 120 becomes 116 after the prefix, so with a length of 100, data gets 100
        // bytes and supplementalData gets 16.
        int iD = byteBuffer2.readUnsignedIntToInt();
        bufferInfo.offset += 4;
        bufferInfo.size -= 4;
        inputBuffer.ensureSpaceForWrite(iD);
        AllocationNode allocationNodeCopyToBuffer2 = copyToBuffer(allocationNodeCopyToArray3, bufferInfo.offset, inputBuffer.data, iD);
        bufferInfo.offset += iD;
        int i8 = bufferInfo.size - iD;
        bufferInfo.size = i8;
        ByteBuffer byteBuffer3 = inputBuffer.supplementalData;
        // supplementalData is reallocated only when missing or too small; otherwise it is cleared
        // and reused.
        if (byteBuffer3 == null || byteBuffer3.capacity() < i8) {
            inputBuffer.supplementalData = ByteBuffer.allocate(i8);
        } else {
            inputBuffer.supplementalData.clear();
        }
        return copyToBuffer(allocationNodeCopyToBuffer2, bufferInfo.offset, inputBuffer.supplementalData, bufferInfo.size);
    }

    /**
     * Returns the allocations of the chain starting at allocationNode to the pool and drops their
     * owner entries, all under the allocator's lock. The walk stops at the first node without an
     * allocation, and a head without one makes the call a no-op. Afterwards the head node is
     * emptied and detached, so it can serve as a fresh node.
     */
    public final void clearAllocationNodes(AllocationNode allocationNode) {
        if (((Allocation) allocationNode.allocation) == null) {
            return;
        }
        WebViewBinding webViewBinding = this.allocator;
        synchronized (webViewBinding) {
            ((Pool) webViewBinding.pool).allocator.releaseNodes(allocationNode);
            AllocationNode node = allocationNode;
            while (node != null) {
                Allocation allocation = (Allocation) node.allocation;
                Objects.requireNonNull(allocation);
                webViewBinding.removeOwner(allocation);
                node = (AllocationNode) node.next;
                if (node == null || ((Allocation) node.allocation) == null) {
                    node = null;
                }
            }
        }
        allocationNode.allocation = null;
        allocationNode.next = null;
    }

    /**
     * Releases, one by one, every front node whose endPosition is at or before j; -1 means there
     * is nothing to discard. Example with 64-byte nodes from 0: j = 100 frees [0,64) and keeps
     * [64,128), since 100 still falls inside it.
     */
    public final void discardTo(long j) {
        if (j == -1) {
            return;
        }
        AllocationNode allocationNode;
        while (true) {
            allocationNode = this.firstNode;
            if (j < allocationNode.endPosition) {
                break;
            }
            WebViewBinding webViewBinding = this.allocator;
            Allocation allocation = (Allocation) allocationNode.allocation;
            synchronized (webViewBinding) {
                ((Pool) webViewBinding.pool).allocator.release(allocation);
                webViewBinding.removeOwner(allocation);
            }
            AllocationNode allocationNode2 = this.firstNode;
            allocationNode2.allocation = null;
            AllocationNode allocationNode3 = (AllocationNode) allocationNode2.next;
            allocationNode2.next = null;
            this.firstNode = allocationNode3;
        }
        // readNode must not point at a released node, so it moves up to the new first node if it
        // lagged behind.
        if (this.readNode.startPosition < allocationNode.startPosition) {
            this.readNode = allocationNode;
        }
    }

    /**
     * Makes sure writeNode has backing memory, then returns how many of the requested i bytes fit
     * in it, measured from readPosition. Example: writeNode ending at 128, readPosition 100 and i
     * = 50 return 28.
     */
    public final int prepareWrite(int i) {
        AllocationNode allocationNode = this.writeNode;
        if (((Allocation) allocationNode.allocation) == null) {
            WebViewBinding webViewBinding = this.allocator;
            Allocation allocationA;
            synchronized (webViewBinding) {
                allocationA = ((Pool) webViewBinding.pool).allocator.allocate();
                HashMap map = (HashMap) webViewBinding.owners;
                Object obj = webViewBinding.currentKey;
                // Each new allocation is recorded against the allocator's current key, and that
                // key's trimmer, if one is registered, runs right after.
                map.put(allocationA, (AllocationKey) obj);
                Trimmer trimmer = (Trimmer) ((Pool) webViewBinding.pool).trimmers.get((AllocationKey) obj);
                if (trimmer != null) {
                    trimmer.trim();
                }
            }
            // The next node starts where this one ends, so positions stay contiguous along the
            // chain.
            AllocationNode allocationNode2 = new AllocationNode(this.allocationSize, this.writeNode.endPosition);
            allocationNode.allocation = allocationA;
            allocationNode.next = allocationNode2;
        }
        return Math.min(i, (int) (this.writeNode.endPosition - this.readPosition));
    }
}
