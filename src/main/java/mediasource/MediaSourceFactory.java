/*
 * Declares building a g0_2 from a list of g0_2 and a list of integer lists, or building an empty
 * one.
 */
package mediasource;

import androidx.media3.exoplayer.source.g0_2;

import java.util.List;

public interface MediaSourceFactory {

  g0_2 create(List<? extends g0_2> mediaSources, List<List<Integer>> periods);

  g0_2 empty();

}
