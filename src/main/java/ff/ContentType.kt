/*
 * The page id lives in value, not in the ordinal: HOME has ordinal 0 but value 1, and KIDS has
 * ordinal 1 but value 2.
 */
package ff

/**
 * The pages of the server's page list that the home screens load; value is the page id.
 */
enum class ContentType(val value: Int) {
    HOME(1),
    KIDS(2)
}
