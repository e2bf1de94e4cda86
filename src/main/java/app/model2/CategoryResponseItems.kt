/*
 * Holds one category entry whose unannotated fields id, icon and style bind to JSON keys of the
 * same name.
 */
package app.model2

import com.google.gson.annotations.SerializedName

data class CategoryResponseItems( var id: Int? = null, @SerializedName("name_en") var englishTitle: String? = null, @SerializedName("name_fa") var persianTitle: String? = null, var icon: String? = null, var style: String? = null, @SerializedName("image_path") var poster: String? = null )
