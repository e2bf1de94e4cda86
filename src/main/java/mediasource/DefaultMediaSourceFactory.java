/*
 * Implements MediaSourceFactory by building a CompositeMediaSource from the given g0_2 list and
 * the lists of integer indexes.
 */
package mediasource;

import androidx.media3.exoplayer.source.g0_2;

import collections.FixedList;

import java.util.List;

public final class DefaultMediaSourceFactory implements MediaSourceFactory {

  @Override
  public g0_2 create(
      List<? extends g0_2> mediaSources, List<List<Integer>> periods) {
    return new CompositeMediaSource(mediaSources, periods);
  }

  @Override
  public g0_2 empty() {
    // The empty result is a CompositeMediaSource built with two empty lists, not a separate type.
    return new CompositeMediaSource(FixedList.empty(), FixedList.empty());
  }

}
