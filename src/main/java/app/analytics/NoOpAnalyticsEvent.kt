/*
 * Implements every analytics event with an empty body, so calling any of them does nothing. The
 * composite reporter uses it as its second delegate.
 */
package app.analytics

import android.content.Context

class NoOpAnalyticsEvent(context: Context) : AnalyticsEvents {
    override fun reportHomeScreen() {

    }

    override fun reportCategoryClick(categoryId: String) {

    }

    override fun reportLogin(startPage: String) {

    }

    override fun reportContentPlay(mediaId: String) {

    }

    override fun reportPlayerError(errorCode: String, mediaId: String) {

    }

    override fun reportWatchTime(phone: String, mediaId: String) {

    }

    override fun reportContentClick(mediaId: String) {

    }

    override fun reportAdImpression() {

    }
}
