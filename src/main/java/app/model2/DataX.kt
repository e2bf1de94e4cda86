package app.model2

import ua.c_2

/**
 * Pairs one category with its items; either may be null when absent.
 */
data class DataX(
    @c_2("category") val category: Category? = null,
    @c_2("items") val items: List<Item>? = null
)
