/*
 * Holds mutable nullable name and phone strings, all starting null.
 */
package app.model2

data class DoneResponse(
    var firstname: String? = null,
    var lastName: String? = null,
    var name: String? = null,
    var phone: String? = null
)
