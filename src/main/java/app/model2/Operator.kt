/*
 * Describes an operator record whose fields, including a Long id, are all optional.
 */
package app.model2

data class Operator( var id: Long? = null, var name: String? = null, var description: String? = null, var alias: String? = null, var status: String? = null, var message: String? = null, var ip: String? = null )
