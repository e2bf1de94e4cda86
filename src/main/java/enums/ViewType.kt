/*
 * Four payload-free row kinds; Unknown is an ordinary constant, so an exhaustive when must handle
 * it like the others.
 */
package enums

/** The kinds of rows of the home page list. */
enum class ViewType {
    ItemBanner,
    Category,
    FullBanner,
    Unknown
}
