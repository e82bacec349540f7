package stream;

import io.bytes.ProgressListener;
import io.bytes.WrappedException;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies a stream through a buffer of the given size, at most totalSize bytes when that is
 * positive, telling the listener (if any) the bytes copied so far after each block.
 */
public class ProgressCopier {

    private final int bufferSize;
    private final long totalSize;
    private final ProgressListener listener;

    public ProgressCopier(int bufferSize, long totalSize, ProgressListener listener) {
        this.bufferSize = bufferSize > 0 ? bufferSize : 8192;
        this.totalSize = totalSize;
        this.listener = listener;
    }

    /** Returns the number of bytes copied. */
    public long copy(InputStream in, OutputStream out) {
        byte[] buffer = new byte[bufferSize];
        long copied = 0;
        try {
            while (totalSize <= 0 || copied < totalSize) {
                int want = totalSize > 0 ? (int) Math.min(bufferSize, totalSize - copied) : bufferSize;
                int read = in.read(buffer, 0, want);
                if (read < 0) {
                    break;
                }
                out.write(buffer, 0, read);
                copied += read;
                if (listener != null) {
                    listener.onProgress(totalSize, copied);
                }
            }
            out.flush();
        } catch (IOException e) {
            throw new WrappedException(e);
        }
        return copied;
    }
}
