/*
 * Subtitle settings payload holding the size and style option lists. Name and selected are private
 * and default to empty and false.
 */
package app.model2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SubtitlesResponse(
    @SerializedName("subtitle_size")
    @Expose
    val subtitleSize: MutableList<SubtitleSize>? = null,

    @SerializedName("subtitle_style")
    @Expose
    val subtitleStyle: MutableList<SubtitleStyle>? = null,

    private var name: String = "",

    private var selected: Boolean = false
)
