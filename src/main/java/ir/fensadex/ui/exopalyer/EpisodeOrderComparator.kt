package ir.fensadex.ui.exopalyer

import app.player.options.QualityItem

/** Orders quality items by their sort key. */
class EpisodeOrderComparator : Comparator<QualityItem> {
    /**
     * Ascending by sort key; compareValues places a null key before any non-null one.
     */
    override fun compare(o: QualityItem, o1: QualityItem): Int = compareValues(o.bitrate, o1.bitrate)
}
