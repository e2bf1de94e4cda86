/*
 * Holds one facet option's name, label and count, plus a mutable selected flag that starts false.
 */
package app.model2

data class FacetRecord(

   val name: String?=null,
   val label: String?=null,
   val count: Int?=null,
   var selected: Boolean? = false


)
