/*
 * Pairs a Category with its Item list, both read from JSON.
 */
package app.model2

import com.google.gson.annotations.SerializedName

data class DataX(
    @SerializedName("category") val category: Category? = null,
    @SerializedName("items") val items: List<Item>? = null
)
