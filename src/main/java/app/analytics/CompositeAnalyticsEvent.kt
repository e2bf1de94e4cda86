/*
 * Passes each event on to its two delegates. Every event reaches the AppMetrica delegate. Only
 * player errors and ad impressions are also passed to the second delegate, and always after
 * AppMetrica. That delegate is typed as NoOpAnalyticsEvent, whose methods are empty, so the second
 * calls have no effect unless that type changes.
 */
package app.analytics

class CompositeAnalyticsEvent(
    private val appMetricaEvent: AppMetricaAnalyticsEvent,
    private val fireBaseEvent: NoOpAnalyticsEvent
) : AnalyticsEvents {

    override fun reportHomeScreen() {
        appMetricaEvent.reportHomeScreen()
    }

    override fun reportCategoryClick(categoryId: String) {
        appMetricaEvent.reportCategoryClick(categoryId)

    }

    override fun reportLogin(startPage: String) {
        appMetricaEvent.reportLogin(startPage)
    }

    override fun reportContentPlay(mediaId: String) {
        appMetricaEvent.reportContentPlay(mediaId)
    }

    override fun reportPlayerError(errorCode: String, mediaId: String) {
        appMetricaEvent.reportPlayerError(errorCode, mediaId)
        fireBaseEvent.reportPlayerError(errorCode, mediaId)
    }

    override fun reportWatchTime(phone: String, mediaId: String) {
        appMetricaEvent.reportWatchTime(phone, mediaId)
    }

    override fun reportContentClick(mediaId: String) {
        appMetricaEvent.reportContentClick(mediaId)
    }

    override fun reportAdImpression() {
        appMetricaEvent.reportAdImpression()
        fireBaseEvent.reportAdImpression()

    }

}
