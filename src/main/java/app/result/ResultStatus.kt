/*
 * Pairs each result constant with a fixed integer code from 1 to 8 and a message. getStatus
 * exposes only the code. Each code is distinct, so a lookup by code matches at most one constant.
 */
package app.result

enum class ResultStatus(private val status: Int, private val message: String) {
    OK(1, "ok"),
    PACKAGE_NAME_NOT_FOUND(2, "invalid package name"),
    PUBLIC_KEY_INVALID(3, "invalid key"),
    KID_PROFILE_NOT_ACCESS(4, "not access to the kid profile"),
    REGULAR_PROFILE_WITH_OUT_PHONE_NUMBER(5, "not access due to not having a mobile number"),
    REJECT(6, "rejected"),
    NOT_ACCESS(7, "not access"),
    BACK_PRESSED(8, "back pressed");

    fun getStatus(): Int {
        return status
    }
}
