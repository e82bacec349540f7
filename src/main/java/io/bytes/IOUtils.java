/*
 * Static stream helpers: quiet closing, copying through ProgressCopier, reading a stream fully
 * into bytes or text, and writing or reading serialized objects. The copy overloads all end in
 * copyWithProgress, which is given an 8192-byte buffer, no listener and a total of -1 when the
 * caller supplies none. Byte reading collects into a ByteArrayStream through readToByteStream.
 * Deserialization always goes through a SafeObjectInputStream so its class checks apply. Checked
 * IOExceptions come back out as the unchecked WrappedException.
 */
package io.bytes;

import exception.SerializationException;
import stream.ProgressCopier;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.Closeable;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.Serializable;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import cn.hutool.core.util.StrUtil;
import cn.hutool.core.util.CharsetUtil;

@SuppressWarnings("unused")
public class IOUtils extends CountDownHelper {

    /**
     * A null argument is skipped, and any exception thrown by close is swallowed, so this can run
     * in finally blocks without hiding the first error.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception ignored) {
            }
        }
    }

    public static long copy(InputStream from, OutputStream outputStream) {
        return copyWithBuffer(from, outputStream, 8192);
    }

    public static long copyWithBuffer(InputStream from, OutputStream outputStream, int bufferSize) {
        return copyWithListener(from, outputStream, bufferSize, null);
    }

    public static long copyWithListener(InputStream from, OutputStream outputStream, int bufferSize, ProgressListener progressListener) {
        // Passes -1 as totalSize because the caller supplies no total.
        return copyWithProgress(from, outputStream, bufferSize, -1, progressListener);
    }

    public static long copyWithProgress(InputStream from, OutputStream outputStream, int bufferSize, long totalSize, ProgressListener progressListener) {
        return new ProgressCopier(bufferSize, totalSize, progressListener).copy(from, outputStream);
    }

    /**
     * Get a {@link BufferedReader} for a given  {@link InputStream} and the charset.
     *
     * @param in the  {@link InputStream} to wrap
     * @param charset charset The :Charset, null means platform default.
     * @return return a Reader.
     */
    public static BufferedReader openReaderWithCharset(InputStream in, Charset charset) {
        // A null stream gives a null reader instead of an exception.
        if (in == null) {
            return null;
        }
        Reader ireader;
        if (charset == null) {
            ireader = new InputStreamReader(in);
        } else {
            ireader = new InputStreamReader(in, charset);
        }
        return new BufferedReader(ireader);
    }

    public static BufferedReader openReader(InputStream in) {
        return openReaderWithCharset(in, CharsetUtil.defaultCharset());
    }

    public static String readToStringFrom(Reader in) {
        // Always closes the reader once it has been read to the end.
        return readToStringAndClose(in, true);
    }

    public static String readToStringAndClose(Reader in, final boolean isClose) {
        StringBuilder builder = StrUtil.builder();
        CharBuffer buffer = CharBuffer.allocate(8192);
        try {
            while (-1 != in.read(buffer)) {
                builder.append(buffer.flip());
            }
        } catch (IOException e) {
            // The IOException is rethrown unchecked; the finally block still closes the reader
            // when isClose is true.
            throw new WrappedException(e);
        } finally {
            if (isClose) {
                IOUtils.closeQuietly(in);
            }
        }
        return builder.toString();
    }

    public static ByteArrayStream readToByteStream(InputStream in, boolean isClose) {
        ByteArrayStream out;
        // For a FileInputStream, available() sets the first block size, so a whole file usually
        // fits in one block. A result of 0 becomes 1024 in the ChunkedByteBuffer constructor.
        // Other streams start at 1024.
        if (in instanceof FileInputStream){
            try {
                out=new ByteArrayStream(in.available());
            } catch (IOException e) {
                throw new WrappedException(e);
            }
        }else {
            out = new ByteArrayStream();
        }
        try {
            // The copy sits inside try so the input is closed even when copying throws.
            copy(in, out);
        }finally {
            if (isClose){
                IOUtils.closeQuietly(in);
            }
        }
        return out;
    }

    public static byte[] readBytes(InputStream in) {
        return readBytesAndClose(in, true);
    }


    public static byte[] readBytesAndClose(InputStream in, final boolean isClose) {
        return IOUtils.readToByteStream(in, isClose).toByteArray();
    }

    public static String readToString(InputStream in, Charset charset) {
        // The stream is always closed, and the bytes are decoded by StrUtil.str with the given
        // charset.
        return StrUtil.str(readBytes(in), charset);
    }


    /**
     * A null array gives null rather than an empty stream.
     */
    public static ByteArrayInputStream toInputStream(byte[] in) {
        if (in == null) {
            return null;
        }
        return new ByteArrayInputStream(in);
    }

    public static Object deserialize(InputStream in) {
        return deserializeAs(in, null);
    }

    public static Object deserializeAs(InputStream in, Class type) {
        try {
            // An existing SafeObjectInputStream is reused so its black list and allow list carry
            // over. Otherwise a new one is built; its constructor reads the stream header, which
            // is why IOException is caught here.
            return deserializeFrom((in instanceof SafeObjectInputStream)
                            ? (SafeObjectInputStream) in : new SafeObjectInputStream(in),
                    type);
        } catch (IOException e) {
            throw new WrappedException(e);
        }
    }

    public static void writeObjects(OutputStream out, boolean close, Serializable... objects) {
        ObjectOutputStream oos = null;
        try {
            // An existing ObjectOutputStream is reused, because a new one would write a second
            // stream header into the same stream.
            oos = (out instanceof ObjectOutputStream) ?
                    (ObjectOutputStream) out : new ObjectOutputStream(out);
            for (Serializable object : objects) {
                // Null entries are skipped, so a reader gets only the non-null objects, in order.
                if (object != null) {
                    oos.writeObject(object);
                }
            }
            // Flushing pushes the written objects to out even when close is false.
            oos.flush();
        } catch (IOException e) {
            throw new WrappedException(e);
        } finally {
            if (close) {
                IOUtils.closeQuietly(oos);
            }
        }
    }

    public static Object deserializeFrom(SafeObjectInputStream in, Class type) {
        if (in == null) {
            throw new IllegalArgumentException("The InputStream must not be null");
        } else {
            if (type != null) {
                // Adding a type makes the allow list non-empty, so from then on only allowed names
                // and java. classes pass.
                in.allowClasses(type);
            }
            try {
                return in.readObject();
            } catch (IOException ex) {
                throw new WrappedException(ex);
            } catch (ClassNotFoundException ex) {
                // InvalidClassException from the class checks is an IOException and so surfaces as
                // WrappedException; only a class that cannot be found becomes
                // SerializationException.
                throw new SerializationException(ex);
            }
        }
    }

}
