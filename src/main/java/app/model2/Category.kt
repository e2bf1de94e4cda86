package app.model2

import ua.c_2

/**
 * Keys are snake_case; the annotation maps each JSON key to its property name.
 */
data class Category( @c_2("icon") val icon: String? = null, @c_2("id") val id: Int? = null, @c_2("item_sort") val item_sort: String? = null, @c_2("name_en") val name_en: String? = null, @c_2("name_fa") val name_fa: String? = null, @c_2("sort_type") val sort_type: String? = null, @c_2("style") val style: String? = null )
