package diskcache;

import app.buffer.BufferData;
import app.buffer.BufferSink;
import app.buffer.CheckedListener;

import java.io.IOException;

/**
 * After the first IOException, writes are dropped. Flush and close are still forwarded, and each
 * later failure calls onError again.
 */
public final class FaultHidingSink extends CheckedListener {

    public boolean hasErrors;
    public final kotlin.collections.a_2 onError;

    /**
     * Creates a new hiding sink for the given delegate and callback.
     *
     * @param delegate the delegate
     * @param onError the error callback
     */
    public FaultHidingSink(BufferSink delegate, kotlin.collections.a_2 onError) {
        super(delegate);
        this.onError = onError;
    }

    @Override
    public final void write(BufferData source, long bytes) {
        // After an error the bytes are still consumed from source, so the caller sees a normal
        // write.
        if (this.hasErrors) {
            source.skip(bytes);
            return;
        }
        try {
            // The superclass does not declare IOException; this lets the catch compile
            if (false) {
                throw (IOException) null;
            }
            super.write(source, bytes);
        } catch (IOException e) {
            // Set before the callback, so the sink stays disabled even if onError throws.
            this.hasErrors = true;
            this.onError.invoke(e);
        }
    }

    @Override
    public final void flush() {
        try {
            if (false) {
                throw (IOException) null;
            }
            super.flush();
        } catch (IOException e) {
            this.hasErrors = true;
            this.onError.invoke(e);
        }
    }

    @Override
    public final void close() {
        try {
            if (false) {
                throw (IOException) null;
            }
            super.close();
        } catch (IOException e) {
            this.hasErrors = true;
            this.onError.invoke(e);
        }
    }
}
