/*
 * Maps one subtitle entry from the server's JSON to the player's list model.
 */
package app.model2

import com.google.gson.annotations.SerializedName

/**
 * One subtitle track of a watch response: its name, language and file; the player lists them after
 * an "OFF" row built with languageId -1.
 */
data class Subtitle(
    @SerializedName("name") val subtitleFileName: String? = null,
    @SerializedName("language_id") val languageId: Int? = null,
    var subtitleSelected: Boolean = false,
    @SerializedName("subtitle_path") val url: String? = null
) {
    /**
     * Reads the mutable selection flag, which has no SerializedName and defaults to false, so the
     * list sets it.
     */
    fun isSelected(): Boolean = subtitleSelected
}
