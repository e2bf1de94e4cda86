/*
 * Immutable holder for a period index, its window, media item and item index, a manifest object
 * and two positions in milliseconds. The one-argument constructor forwards to the full constructor
 * and fills every field except the index with defaults.
 */
package mediasource;

import media.TrackFormat;

public final class PeriodInfo {

    public final int periodIndex;

    /**
     * The short constructor sets this to -1, mediaItemIndex to 0 and both positions to
     * -9223372036854775807L, which is Long.MIN_VALUE + 1 rather than MIN_VALUE itself.
     */
    public final int windowIndex;

    public final TrackFormat mediaItem;

    public final int mediaItemIndex;

    public final Object manifest;

    /**
     * Both positions are stored as given. Nothing checks their sign or their order relative to
     * each other.
     */
    public final long positionMs;
    public final long contentPositionMs;

    /**
     * From this constructor, mediaItem and manifest stay null, so readers must check for null.
     */
    public PeriodInfo(int periodIndex) {
        this(
                /* periodIndex= */ periodIndex,
                /* windowIndex= */ -1,
                /* mediaItem= */ null,
                /* mediaItemIndex= */ 0,
                /* manifest= */ null,
                /* positionMs= */ -9223372036854775807L,
                /* contentPositionMs= */ -9223372036854775807L);
    }

    /**
     * No argument is validated, and the manifest reference is kept exactly as passed.
     */
    public PeriodInfo(
            int periodIndex,
            int windowIndex,
            TrackFormat mediaItem,
            int mediaItemIndex,
            Object manifest,
            long positionMs,
            long contentPositionMs) {
        this.periodIndex = periodIndex;
        this.windowIndex = windowIndex;
        this.mediaItem = mediaItem;
        this.mediaItemIndex = mediaItemIndex;
        this.manifest = manifest;
        this.positionMs = positionMs;
        this.contentPositionMs = contentPositionMs;
    }
}
