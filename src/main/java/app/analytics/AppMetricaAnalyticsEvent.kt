/*
 * Sends each interface event to AppMetrica under a fixed event name, with the arguments wrapped in
 * a parameter map. Login, content play, watch time and content click also send an AdTrace event
 * with a fixed token. Home screen, category click, player error and ad impression go to AppMetrica
 * only. Every call builds a new map and a new AdTrace event, so nothing is shared between calls.
 */
package app.analytics

import io.adtrace.sdk.AdTrace
import io.adtrace.sdk.AdTraceEvent
import io.appmetrica.analytics.AppMetrica

import java.util.HashMap

class AppMetricaAnalyticsEvent : AnalyticsEvents {
    override fun reportHomeScreen() {
        AppMetrica.reportEvent("homeScreen")
    }

    override fun reportCategoryClick(categoryId: String) {
        val eventParameters = HashMap<String, Any>()
        eventParameters["categoryId"] = categoryId
        AppMetrica.reportEvent("categoryClick", eventParameters)
    }

    override fun reportLogin(startPage: String) {
        // Unlike the other events, startPage goes in as the second string argument rather than as
        // an entry in a parameter map.
        AppMetrica.reportEvent("login", startPage)
        // AdTrace
        val adTraceEvent = AdTraceEvent("gk4q7x")//login
        AdTrace.trackEvent(adTraceEvent)
    }

    override fun reportContentPlay(mediaId: String) {
        val eventParameters = HashMap<String, Any>()
        eventParameters["mediaId"] = mediaId
        AppMetrica.reportEvent("contentPlay", eventParameters)

        // AdTrace
        val adTraceEvent = AdTraceEvent("ak5erw")
        AdTrace.trackEvent(adTraceEvent)
    }

    override fun reportPlayerError(errorCode: String, mediaId: String) {
        val eventParameters = HashMap<String, Any>()
        eventParameters["mediaId"] = mediaId
        eventParameters["errorCode"] = errorCode
        AppMetrica.reportEvent("playerError", eventParameters)
    }

    override fun reportWatchTime(phone: String, mediaId: String) {
        val eventParameters = HashMap<String, Any>()
        eventParameters["mediaId"] = mediaId
        // The phone value is sent to AppMetrica as an event parameter, while the AdTrace event
        // carries neither it nor the mediaId.
        eventParameters["phone"] = phone
        AppMetrica.reportEvent("watchTime", eventParameters)

        // AdTrace
        val adTraceEvent = AdTraceEvent("h0spwc")
        AdTrace.trackEvent(adTraceEvent)
    }

    override fun reportContentClick(mediaId: String) {
        val eventParameters = HashMap<String, Any>()
        eventParameters["mediaId"] = mediaId
        AppMetrica.reportEvent("contentClick", eventParameters)
        // AdTrace
        val adTraceEvent = AdTraceEvent("vl3x36")
        AdTrace.trackEvent(adTraceEvent)
    }

    override fun reportAdImpression() {
        // No AdTrace event is sent here, so ad impressions reach AppMetrica only.
        AppMetrica.reportEvent("ad_impression_tv", "")
    }
}
