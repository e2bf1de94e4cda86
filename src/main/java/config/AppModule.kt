/*
 * Two plain provider methods: the platform type is a constant string, and the user agent is
 * fetched from UserAgentProvider on every call rather than stored.
 */
package config

import app.injection.UserAgentProvider

/**
 * The app module: what the main OkHttp client sends with every request besides the token.
 */
class AppModule {
    /**
     * The app's platform id, the same 3 the update check and the payment page send.
     */
    fun providePlatformType(): String = "3"

    fun provideUserAgent(): String = UserAgentProvider.userAgent()
}
