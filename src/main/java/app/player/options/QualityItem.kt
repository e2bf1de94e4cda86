package app.player.options

/**
 * A video quality of the quality lists: quality is the track's width, title the label shown,
 * bitrate the cap the player applies when it is picked (Int.MAX_VALUE for the automatic entry).
 */
class QualityItem(
    val quality: Int,
    val title: String,
    val bitrate: Int,
    var itemSelected: Boolean = false
)
