/*
 * Static wrappers that take an s_2.a_2 plus one option and return the same factory object
 * unchanged, without using the option.
 */
package mediasource;

import androidx.media3.exoplayer.source.s_2;

import drm.SessionManager;

import subtitles.CaptionParser;

public final class MediaSourceWrappers {

  /**
   * Deprecated; the boolean has no effect on the returned factory.
   */
  @Deprecated
  public static s_2.a_2 withEnabled(
      s_2.a_2 mediaSourceFactory, boolean enabled) {
    return mediaSourceFactory;
  }

  public static s_2.a_2 withDrmSessionManager(
      s_2.a_2 mediaSourceFactory, SessionManager.Provider drmSessionManagerProvider) {
    return mediaSourceFactory;
  }

  /**
   * The caption parser factory is not applied to the returned factory.
   */
  public static s_2.a_2 withCustomLoader(
      s_2.a_2 mediaSourceFactory, CaptionParser.Factory parserFactory) {
    return mediaSourceFactory;
  }
}
