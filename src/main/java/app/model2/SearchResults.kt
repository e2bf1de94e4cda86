/*
 * Pairs one result's index and document id with its source; position reads
 * beforePersonalizationPosition.
 */
package app.model2

import com.google.gson.annotations.SerializedName

data class SearchResults(
    val indexName: String? = null,
    val documentId: String? = null,
    val source: ResultSource? = null,
    @SerializedName("beforePersonalizationPosition")
    val position: Int? = null
)
