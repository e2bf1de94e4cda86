/*
 * Provides a SampleStream that always reports ready, never reports an error, and has no data to
 * read or skip.
 */
package mediasource;

import androidx.media3.decoder.DecoderInputBuffer;

import androidx.media3.exoplayer.FormatHolder;

public final class EmptySampleStream implements SampleStream {
    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public void checkForError() {
        // Do nothing.
    }

    @Override
    public int read(FormatHolder formatHolder, DecoderInputBuffer buffer, int readFlags) {
        // Each read sets flag value 4 on the buffer and returns -4, whatever readFlags holds. skip
        // returns 0 for any position.
        buffer.setFlags(4);
        return -4;
    }

    @Override
    public int skip(long positionUs) {
        return 0;
    }
}
