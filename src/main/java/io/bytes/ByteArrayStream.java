/*
 * An OutputStream that keeps every written byte in a ChunkedByteBuffer and returns them as a byte
 * array or as decoded text. Closing does nothing, so writing after close still works.
 */
package io.bytes;


import java.io.OutputStream;
import java.nio.charset.Charset;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.CharsetUtil;

public class ByteArrayStream extends OutputStream {

    public final ChunkedByteBuffer buffer;

    public ByteArrayStream(){
        // Uses 1024 as the minimum block size.
        this(1024);
    }

    public ByteArrayStream(int size){
        this.buffer = new ChunkedByteBuffer(size);
    }

    @Override
    public void write(int b) {
        buffer.writeByte((byte) b);
    }

    public byte[] toByteArray() {
        return buffer.toByteArray();
    }

    @Override public void close() {
    }

    public String decodeString(Charset charset) {
        // A null charset falls back to the hutool default charset rather than failing.
        return new String(toByteArray(), ObjectUtil.defaultIfNull(charset, CharsetUtil.defaultCharset()));
    }

    @Override
    public String toString() {
        return this.decodeString(CharsetUtil.defaultCharset());
    }

    @Override
    public void write(byte[] b, int off, int len) {
        buffer.writeBytes(b,off,len);
    }
}
