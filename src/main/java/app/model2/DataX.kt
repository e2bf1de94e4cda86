package app.model2

import com.google.gson.annotations.SerializedName as c_2

/**
 * Pairs one category with its items; either may be null when absent.
 */
data class DataX(
    @c_2("category") val category: Category? = null,
    @c_2("items") val items: List<Item>? = null
)
