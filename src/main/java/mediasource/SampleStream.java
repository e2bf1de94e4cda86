/*
 * Declares a stream that can be polled for readiness, checked for errors (which may throw
 * IOException), read into a DecoderInputBuffer and skipped to a position.
 */
package mediasource;

import androidx.media3.decoder.DecoderInputBuffer;

import java.io.IOException;

import androidx.media3.exoplayer.FormatHolder;

public interface SampleStream {
	boolean isReady();

	void checkForError() throws IOException;

	int read(FormatHolder formatHolder, DecoderInputBuffer buffer, int readFlags);

	int skip(long positionUs);
}
