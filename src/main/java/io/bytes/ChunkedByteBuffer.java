/*
 * Collects written bytes in separately allocated blocks and joins them into one array only when
 * toByteArray is called. Writes fill the current block, and ensureCapacity opens a new block once
 * it is full, so blocks already written are never copied while writing. count, blockIndex,
 * currentBlock and currentPos are shared state that each write keeps in step.
 */
package io.bytes;

/**
 * Byte buffer made of chunks, so growing it never copies earlier data.
 */
@SuppressWarnings("unused")
public class ChunkedByteBuffer {
    /**
     * Holds 16 block slots at first and doubles when blockIndex passes the end.
     */
    public byte[][] blocks = new byte[16][];
    public byte[] currentBlock;
    public int currentPos;

    /**
     * -1 means no block has been allocated yet; toByteArray checks this before reading blocks.
     */
    public int blockIndex = -1;

    public int blockCount;

    public final int minBlockSize;

    public int count;

    public ChunkedByteBuffer() {
        this(1024);
    }

    public ChunkedByteBuffer(int initSize) {
        // Zero or negative sizes become 1024.
        this.minBlockSize = Math.abs(initSize <= 0 ? 1024 : initSize);
    }

    public ChunkedByteBuffer writeByte(byte value) {
        if (currentBlock == null || this.currentPos == this.currentBlock.length) {
            ensureCapacity(count + 1);
        }
        this.currentBlock[this.currentPos] = value;
        this.currentPos += 1;
        count += 1;
        return this;
    }

    public ChunkedByteBuffer writeBytes(byte[] value, int off, int len) {
        int end = off + len;
        if (off < 0 || len < 0 || end > value.length) {
            throw new IndexOutOfBoundsException();
        } else if (len == 0) {
            return this;
        }

        int newcount = this.count + len;
        if (currentBlock != null) {
            // Fills whatever fits in the current block first: with a 1024-byte block holding 1000
            // bytes and len 100, this copies 24 and leaves 76.
            int copylen = Math.min(len, currentBlock.length - currentPos);

            // end - len is the offset of the first byte not yet copied, so the same expression
            // works again after len shrinks.
            System.arraycopy(value, end - len, this.currentBlock, this.currentPos, copylen);

            len -= copylen;
            this.currentPos += copylen;
            this.count += copylen;
        }

        if (len > 0) {
            // The new block is sized to hold all remaining bytes in one copy, as ensureCapacity
            // uses max(minBlockSize, newcount - count).
            ensureCapacity(newcount);
            int copylen = Math.min(len, currentBlock.length - currentPos);
            System.arraycopy(value, end - len, this.currentBlock, this.currentPos, copylen);
            this.currentPos += copylen;
            this.count += copylen;
        }
        return this;
    }

    public final void ensureCapacity(int newcount) {

        // delta is the number of bytes still waiting to be stored; with 76 left and minBlockSize
        // 1024, the new block gets 1024 bytes.
        int delta = newcount - this.count;
        int newBlockSize = Math.max(minBlockSize, delta);

        ++this.blockIndex;
        this.currentBlock = new byte[newBlockSize];
        this.currentPos = 0;

        if (this.blockIndex >= this.blocks.length) {
            byte[][] temp = new byte[this.blocks.length << 1][];
            System.arraycopy(this.blocks, 0, temp, 0, this.blocks.length);
            this.blocks = temp;
        }

        this.blocks[this.blockIndex] = this.currentBlock;

        this.blockCount += 1;
    }

    public byte[] toByteArray() {
        byte[] newbuf = new byte[this.count];

        if (blockIndex == -1) {
            return newbuf;
        }

        int pos = 0;
        // Earlier blocks are copied whole because writes move to a new block only after the
        // current one is full.
        for (int i = 0; i < this.blockIndex; ++i) {
            byte[] b = this.blocks[i];
            int len = b.length;
            System.arraycopy(b, 0, newbuf, pos, len);
            pos += len;
        }
        // Only the last block is partly filled, so it is copied up to currentPos.
        System.arraycopy(this.blocks[this.blockIndex], 0, newbuf, pos, this.currentPos);

        return newbuf;
    }

}
