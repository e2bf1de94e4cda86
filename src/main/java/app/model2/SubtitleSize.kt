/*
 * Subtitle size option: id and value come from JSON, while name and selected are mutable and
 * default to empty and false.
 */
package app.model2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SubtitleSize(
    @SerializedName("id")
    @Expose
    private val id: Int? = null,

    @SerializedName("value")
    @Expose
    private val value: String? = null,

    var name: String = "",

    var selected: Boolean = false
)
