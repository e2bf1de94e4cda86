package app.model

/**
 * One option picked in the search filters: the value sent for it (a sort order) or, for a year
 * bound, the year.
 */
data class SearchFilter(
    val value: String? = null,
    val year: String? = null
)
