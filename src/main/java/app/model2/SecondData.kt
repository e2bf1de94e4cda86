package app.model2

import com.google.gson.annotations.SerializedName

/**
 * selected has no @SerializedName mapping and starts null rather than false.
 */
data class SecondData(
    @SerializedName("category") val category: Category? = null,
    @SerializedName("items") var items: List<Item>? = null,
    @SerializedName("style") val style: Style? = null,
    var selected: Boolean? = null
)
