package app.player.options

/** An audio language of the voice list; language is the code the player selects and shows. */
class VoiceItem(
    val language: String,
    var itemSelected: Boolean = false
)
