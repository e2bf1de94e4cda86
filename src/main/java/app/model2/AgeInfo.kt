package app.model2

import com.google.gson.annotations.SerializedName

/**
 * The age rating of a title: the badge image shown beside its details.
 */
data class AgeInfo(
    @SerializedName("image_path") val imageUrl: String? = null
)
