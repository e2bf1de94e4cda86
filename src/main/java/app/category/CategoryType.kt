/*
 * Each constant carries the lowercase string that is sent in place of the enum name.
 */
package app.category

/**
 * The page the user was on when the login screen was opened; its value travels as the
 * "startPage" extra and is reported with the login.
 */
enum class CategoryType(val value: String) {
    MEDIA("media"),
    ACCOUNT("account"),
    MY_FILMS("my_films")
}
