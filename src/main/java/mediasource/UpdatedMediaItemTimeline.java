/*
 * Wraps a PlaybackTimeline through m_2 and overrides o so that every window it fills reports the
 * stored MediaEntry instead of the one the wrapped timeline gave.
 */
package mediasource;

import androidx.media3.exoplayer.source.m_2;

import media.MediaEntry;
import media.PlaybackTimeline;

public final class UpdatedMediaItemTimeline extends m_2 {
    /**
     * Must not be null, since o reads its localConfiguration on every call.
     */
    private final MediaEntry updatedMediaItem;

    public UpdatedMediaItemTimeline(PlaybackTimeline timeline, MediaEntry updatedMediaItem) {
        super(timeline);
        this.updatedMediaItem = updatedMediaItem;
    }

    @Override
    public PlaybackTimeline.WindowState o(
            int windowIndex, PlaybackTimeline.WindowState window, long defaultPositionProjectionUs) {
        // The superclass fills the window first and the two fields are overwritten after it.
        // Reversing the order would lose the replacement.
        super.o(windowIndex, window, defaultPositionProjectionUs);
        window.mediaEntry = updatedMediaItem;
        MediaEntry.LocalConfiguration localConfiguration = this.updatedMediaItem.localConfiguration;
        // The tag comes from the replacement's localConfiguration, or is null when it has none, so
        // the wrapped timeline's tag never shows through.
        window.tag = localConfiguration != null ? localConfiguration.tag : null;
        return window;
    }
}
