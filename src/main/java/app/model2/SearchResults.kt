package app.model2

import com.google.gson.annotations.SerializedName as c_2

/**
 * The position field reads the beforePersonalizationPosition key, not a key named position.
 */
data class SearchResults(
    val indexName: String? = null,
    val documentId: String? = null,
    val source: ResultSource? = null,
    @c_2("beforePersonalizationPosition")
    val position: Int? = null
)
