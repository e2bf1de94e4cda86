/*
 * Static helpers over an s_2 that ignore their argument: no initial timeline, direct playback
 * always true, and setMediaItem does nothing.
 */
package mediasource;

import androidx.media3.exoplayer.source.s_2;

import media.MediaEntry;
import media.PlaybackTimeline;

public final class MediaSourceUtil {

  public static PlaybackTimeline getInitialTimeline(s_2 mediaSource) {
    // Callers must handle a null timeline here.
    return null;
  }

  public static boolean supportsDirectPlayback(s_2 mediaSource) {
    return true;
  }

  public static void setMediaItem(
      s_2 mediaSource, MediaEntry mediaItem) {}
}
