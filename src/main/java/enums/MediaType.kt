/*
 * Payload-free constants; a when over MediaType must name all four, More included, to be
 * exhaustive.
 */
package enums

/** What a clicked home item opens. */
enum class MediaType {
    Banner,
    Movie,
    Series,
    More
}
