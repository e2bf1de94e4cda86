/*
 * Adapts an i_2 and a TrackFormat into an ExtractorSource. The no-argument createExtractors passes
 * both stored fields to the static i_2.h. The other three methods pass this adapter to
 * ExtractorSourceDefaults and return its result.
 */
package mediasource;

import android.net.Uri;

import androidx.media3.exoplayer.source.i_2;

import extraction.ExtractorSource;
import extraction.ExtractorSourceDefaults;
import extraction.StreamExtractor;

import java.util.Map;

import media.TrackFormat;

import subtitles.CaptionParser;

public final class MediaSourceFactoryAdapter implements ExtractorSource {

  /**
   * Both fields are public and final. They are set once in the constructor and read only by the
   * no-argument createExtractors.
   */
  public final i_2 mediaSourceFactory;
  public final TrackFormat mediaItemProvider;

  public MediaSourceFactoryAdapter(
      i_2 mediaSourceFactory, TrackFormat mediaItemProvider) {
    this.mediaSourceFactory = mediaSourceFactory;
    this.mediaItemProvider = mediaItemProvider;
  }

  @Override
  public ExtractorSource withCaptionParserFactory(
      CaptionParser.Factory parserFactory) {
    // This returns whatever ExtractorSourceDefaults returns, which need not be this instance, so
    // callers should keep the returned source.
    return ExtractorSourceDefaults.withCaptionParserFactory(this, parserFactory);
  }

  @Override
  public ExtractorSource setFlagEnabled(boolean enabled) {
    return ExtractorSourceDefaults.setFlagEnabled(this, enabled);
  }

  @Override
  public final StreamExtractor[] createExtractors() {
    return i_2.h(mediaSourceFactory, mediaItemProvider);
  }

  /**
   * Unlike the no-argument overload, this one does not read the stored fields itself. It passes
   * uri and map to ExtractorSourceDefaults with this adapter.
   */
  @Override
  public StreamExtractor[] createExtractors(Uri uri, Map map) {
    return ExtractorSourceDefaults.createExtractors(this, uri, map);
  }
}
