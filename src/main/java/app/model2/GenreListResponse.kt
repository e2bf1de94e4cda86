/*
 * Gson-mapped genre entry; selected is unannotated and mutable, starts as false, and can be
 * changed after parsing.
 */
package app.model2

import com.google.gson.annotations.SerializedName

data class GenreListResponse(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("color_class")
    var colorClass: String? = null,
    var selected: Boolean? = false
)
