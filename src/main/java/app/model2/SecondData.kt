package app.model2

import com.google.gson.annotations.SerializedName as c_2

/**
 * selected has no c_2 mapping and starts null rather than false.
 */
data class SecondData(
    @c_2("category") val category: Category? = null,
    @c_2("items") var items: List<Item>? = null,
    @c_2("style") val style: Style? = null,
    var selected: Boolean? = null
)
