/*
 * Subtitle style option whose three colour strings come from JSON, the background one under the
 * hyphenated key "background-color". The three *TextColor properties, name and selected are
 * mutable and unannotated, so Gson binds them only to keys with identical names.
 */
package app.model2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SubtitleStyle(
    @SerializedName("background-color")
    @Expose
    val backgroundColor: String? = null,

    @SerializedName("border")
    @Expose
    val border: String? = null,

    @SerializedName("color")
    @Expose
    val color: String? = null,

    @SerializedName("id")
    @Expose
    val id: Int? = null,

    var textColor: String? = null,

    var backGroundTextColor: String? = null,

    var borderTextColor: String? = null,

    var name: String = "",

    var selected: Boolean = false
)
