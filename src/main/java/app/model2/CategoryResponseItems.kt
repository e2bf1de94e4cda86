package app.model2

import com.google.gson.annotations.SerializedName as c_2

/**
 * The annotations let English, Persian and poster fields take names unlike their JSON keys.
 */
data class CategoryResponseItems( var id: Int? = null, @c_2("name_en") var englishTitle: String? = null, @c_2("name_fa") var persianTitle: String? = null, var icon: String? = null, var style: String? = null, @c_2("image_path") var poster: String? = null )
