/*
 * Pairs a numeric error code with its message text.
 */
package app.model

data class ErrorModel(
    val errorCode: Int,
    val msg: String
)
