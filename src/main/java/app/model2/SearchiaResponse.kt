/*
 * Top-level search reply: a status string plus the nested entity, both nullable.
 */
package app.model2

data class SearchiaResponse(
    val statusType: String? = null,
    val entity: SearchEntity? = null
)
