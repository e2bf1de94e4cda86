/*
 * Supplies the pieces a dependency graph wires together: one Gson feeds the converter factory, a
 * client and the converter feed each Retrofit, and each Retrofit creates the API interfaces. The
 * authenticated client adds headers before its logging interceptor runs, while the logging-only
 * client adds none. Which client backs which Retrofit is decided by the caller that passes it in.
 */
package app.di.network

import android.content.Context
import app.api.LoginApi
import app.api.MainApi
import app.api.OAuthCodeApi
import app.api.SearchApi
import app.prefs.PreferencesHelper
import com.google.gson.Gson
import ir.fensadex.R
import ir.veltebex.remote.utils.GsonUtils
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the network stack: one client for the app's API, which sends the user agent, the
 * platform and the stored token (x-auth-token) with every request, and a plain one for search.
 * The base URLs are the base_url and search_base_url settings.
 */
object NetworkModule {

    /**
     * retrofit.create builds a proxy from the interface's annotations, so whichever Retrofit is
     * passed in decides the base URL these calls use.
     */
    fun provideMainApi(retrofit: Retrofit): MainApi = retrofit.create(MainApi::class.java)

    fun provideOAuthCodeApi(retrofit: Retrofit): OAuthCodeApi = retrofit.create(OAuthCodeApi::class.java)

    fun provideLoginApi(retrofit: Retrofit): LoginApi = retrofit.create(LoginApi::class.java)

    fun provideSearchApi(retrofit: Retrofit): SearchApi = retrofit.create(SearchApi::class.java)

    // The same Gson that reads error bodies reads the answers.
    fun provideGson(): Gson = GsonUtils.getGson()

    fun provideGsonConverterFactory(gson: Gson): GsonConverterFactory = GsonConverterFactory.create(gson)

    /**
     * BASIC logs each request line and the response status with its size, not headers or bodies.
     */
    fun provideHttpLoggingInterceptor(): HttpLoggingInterceptor =
        HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BASIC }

    /**
     * The token is read for each request, so a login or logout counts from the next call on.
     */
    fun provideOkHttpClient(
        loggingInterceptor: HttpLoggingInterceptor,
        preferencesHelper: PreferencesHelper,
        platformType: String,
        userAgent: String
    ): OkHttpClient = OkHttpClient.Builder()
        .addInterceptor { chain ->
            val request = chain.request().newBuilder()
                .header("User-Agent", userAgent)
                .header("platform", platformType)
            // A null or empty token leaves the header off instead of sending an empty value;
            // header() replaces any value already set under that name.
            preferencesHelper.userToken?.takeIf { it.isNotEmpty() }?.let { request.header("x-auth-token", it) }
            chain.proceed(request.build())
        }
        .addInterceptor(loggingInterceptor)
        .build()

    fun provideLoggingOkHttpClient(loggingInterceptor: HttpLoggingInterceptor): OkHttpClient =
        OkHttpClient.Builder().addInterceptor(loggingInterceptor).build()

    /**
     * The base URL comes from a string resource, and Retrofit rejects a base URL whose path does
     * not end in a slash.
     */
    fun provideRetrofit(
        context: Context,
        okHttpClient: OkHttpClient,
        gsonConverterFactory: GsonConverterFactory
    ): Retrofit = Retrofit.Builder()
        .baseUrl(context.getString(R.string.base_url))
        .client(okHttpClient)
        .addConverterFactory(gsonConverterFactory)
        .build()

    /**
     * The search client's Retrofit.
     */
    fun provideAlternateRetrofit(
        context: Context,
        okHttpClient: OkHttpClient,
        gsonConverterFactory: GsonConverterFactory
    ): Retrofit = Retrofit.Builder()
        .baseUrl(context.getString(R.string.search_base_url))
        .client(okHttpClient)
        .addConverterFactory(gsonConverterFactory)
        .build()
}
