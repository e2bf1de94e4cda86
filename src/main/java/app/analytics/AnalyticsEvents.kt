/*
 * Declares the set of user-activity events that the app reports, each carrying only string
 * identifiers.
 */
package app.analytics

interface AnalyticsEvents {
    fun reportHomeScreen()

    fun reportCategoryClick(categoryId: String)

    fun reportLogin(startPage: String)

    fun reportContentPlay(mediaId: String)

    fun reportPlayerError(errorCode: String, mediaId: String)

    fun reportWatchTime(phone: String, mediaId: String)

    fun reportContentClick(mediaId: String)

    fun reportAdImpression()
}
