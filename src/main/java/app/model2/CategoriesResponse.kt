/*
 * Pairs a title with a list of category items, and either one may be null.
 */
package app.model2

data class CategoriesResponse( var title: String? = null, var items: List<CategoryResponseItems>? = null )
