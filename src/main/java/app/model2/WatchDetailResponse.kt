/*
 * Pairs a nullable Seasons list with an Operator; neither has a default, so every constructor call
 * must pass both.
 */
package app.model2

data class WatchDetailResponse(
    var seasons: List<Seasons>?,
    var operator: Operator?
)
