/*
 * Describes a live item, where id defaults to 0 and every other field may be null.
 */
package app.model2

data class LiveItem( var id: Int = 0, var name: String? = null, var description: String? = null, var url: String? = null, var url2: String? = null, var type: String? = null, var logo: String? = null )
