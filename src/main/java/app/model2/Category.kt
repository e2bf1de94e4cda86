/*
 * Describes one category parsed from JSON, with every field nullable and defaulting to null.
 */
package app.model2

import com.google.gson.annotations.SerializedName

/**
 * The property name_en keeps the JSON spelling while nameFa, itemSort and sortType are
 * camel-cased, so the annotations alone fix the keys.
 */
data class Category( @SerializedName("icon") val icon: String? = null, @SerializedName("id") val id: Int? = null, @SerializedName("item_sort") val itemSort: String? = null, @SerializedName("name_en") val name_en: String? = null, @SerializedName("name_fa") val nameFa: String? = null, @SerializedName("sort_type") val sortType: String? = null, @SerializedName("style") val style: String? = null )
