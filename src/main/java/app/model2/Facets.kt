/*
 * Groups a facet name with its list of records; both default to null.
 */
package app.model2

data class  Facets (
    val facetName: String? =null,



   val facetRecords: List<FacetRecord>? =null



)
