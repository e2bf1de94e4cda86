package ir.fensadex.ui.exopalyer

import quality.QualityItem

/** Orders quality items by their sort key. */
class EpisodeOrderComparator : Comparator<QualityItem> {
    /**
     * Ascending by sort key; compareValues places a null key before any non-null one.
     */
    override fun compare(o: QualityItem, o1: QualityItem): Int = compareValues(o.sortKey, o1.sortKey)
}
