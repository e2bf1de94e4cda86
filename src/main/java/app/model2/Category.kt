package app.model2

import com.google.gson.annotations.SerializedName as c_2

/**
 * Keys are snake_case; the annotation maps each JSON key to its property name.
 */
data class Category( @c_2("icon") val icon: String? = null, @c_2("id") val id: Int? = null, @c_2("item_sort") val itemSort: String? = null, @c_2("name_en") val name_en: String? = null, @c_2("name_fa") val nameFa: String? = null, @c_2("sort_type") val sortType: String? = null, @c_2("style") val style: String? = null )
