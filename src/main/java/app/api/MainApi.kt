/*
 * Declares the Retrofit calls the app makes to its main server: home pages and categories, movie
 * and series details, favorites, ranking, comments, watch progress, user settings, sign-in and
 * version checks. Each method only builds a Call; nothing is sent until the caller runs it with
 * execute or enqueue. @Path arguments fill the matching URL segments, @Query arguments become
 * query parameters, and a null query argument such as kid is left out of the URL.
 */
package app.api

import app.model2.AddWatchResponse
import app.model2.ConfigResponse
import app.model2.AuthUserResponse
import app.model2.BaseListResponse
import app.model2.BaseResponse
import app.model2.CastResponse
import app.model2.CategoriesResponse
import app.model2.CategoryListResponse
import app.model2.CheckAccessResponse
import app.model2.CodeUrl
import app.model2.CommentsResponse
import app.model2.CountriesResponse
import app.model2.FamLiveResponse
import app.model2.FirstPageResponse
import app.model2.Item
import app.model2.MovieDetailResponse
import app.model2.NotificationResponse
import app.model2.PaymentHistoryResponse
import app.model2.SeasonResponse
import app.model2.SeriesDetailResponse
import app.model2.SubtitlesResponse
import app.model2.CheckUpdate
import app.model2.UserInfo
import app.model2.WatchDetailResponse
import app.request.CommentRequest
import app.request.OtpRequest
import app.request.UpdateSubtitleRequest
import request.BufferingRequest
import request.WatchRequest
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The app's server API, relative to the base_url setting. Every answer is the {success, message,
 * data} envelope; the logged-in user is known by the x-auth-token header the client adds. A type
 * path segment is "movies" or "series"; kid is 1 for the kids' lists and left out otherwise.
 */
interface MainApi {

    /**
     * The page number goes into the path, e.g. getPage(1) requests pages/1.
     */
    @GET("pages/{page}")
    fun getPage(@Path("page") page: Int): Call<BaseResponse<FirstPageResponse>>

    @GET("categories")
    fun getCategoryTabs(): Call<BaseListResponse<CategoriesResponse>>

    /**
     * Example: getMovieCategory(7, 2, 20) requests categories/7/items?page=2&limit=20.
     */
    @GET("categories/{id}/items")
    fun getMovieCategory(
        @Path("id") categoryId: Int,
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): Call<BaseListResponse<CategoryListResponse>>

    @GET("lives")
    fun getLiveTabs(): Call<BaseListResponse<FamLiveResponse>>

    /**
     * Movie details only; series use getSeries, whose answer has a different type.
     */
    @GET("movies/{id}")
    fun getMovie(@Path("id") id: Int): Call<BaseResponse<MovieDetailResponse>>

    /**
     * Same route as getSimilars but sends no limit parameter, e.g. getSimilarMovie("series", 5, 1)
     * requests series/5/similar?page=1.
     */
    @GET("{type}/{id}/similar")
    fun getSimilarMovie(
        @Path("type") type: String,
        @Path("id") id: Int,
        @Query("page") page: Int
    ): Call<BaseListResponse<Item>>

    @GET("{type}/{id}/similar")
    fun getSimilars(
        @Path("type") type: String,
        @Path("id") id: Int,
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): Call<BaseListResponse<Item>>

    /**
     * Adding and removing share this path; only the HTTP method, POST here and DELETE below, tells
     * them apart.
     */
    @POST("movies/{id}/favorite")
    fun addToFavoriteMovie(@Path("id") id: Int): Call<BaseResponse<Any>>

    @DELETE("movies/{id}/favorite")
    fun removeFromFavoriteMovie(@Path("id") id: Int): Call<BaseResponse<Any>>

    /**
     * rank 10 is a like, 1 a dislike.
     */
    @POST("movies/{id}/rank")
    fun rankMovie(@Path("id") id: Int, @Query("rank") rank: Int): Call<BaseResponse<Any>>

    /**
     * The data type is nullable, so callers must handle an answer that carries no access record.
     */
    @GET("movies/{id}/access")
    fun getMovieAccess(@Path("id") id: Int): Call<BaseResponse<CheckAccessResponse?>>

    @GET("series/{id}")
    fun getSeries(@Path("id") id: Int): Call<BaseResponse<SeriesDetailResponse>>

    @GET("seasons/{id}")
    fun getSeasons(@Path("id") id: Int): Call<BaseResponse<SeasonResponse>>

    /**
     * Series favorites follow the same POST-adds, DELETE-removes pattern on one path as the movie
     * pair.
     */
    @POST("series/{id}/favorite")
    fun addFavoriteSeries(@Path("id") id: Int): Call<BaseResponse<Any>>

    @DELETE("series/{id}/favorite")
    fun removeFavoriteSeries(@Path("id") id: Int): Call<BaseResponse<Any>>

    /**
     * Unlike rankMovie the type segment is a parameter, so one call ranks either kind, e.g.
     * rankSeries("series", 12, 10) posts to series/12/rank?rank=10.
     */
    @POST("{type}/{id}/rank")
    fun rankSeries(
        @Path("type") type: String,
        @Path("id") id: Int,
        @Query("rank") rank: Int
    ): Call<BaseResponse<Any>>

    /**
     * Example: getFavorites("movies", 20, 1, null) requests favorites/movies?limit=20&page=1 with
     * no kid parameter.
     */
    @GET("favorites/{type}")
    fun getFavorites(
        @Path("type") type: String,
        @Query("limit") limit: Int,
        @Query("page") page: Int,
        @Query("kid") kid: Int?
    ): Call<BaseListResponse<Item>>

    /**
     * Same request as getFavorites with type "series", the segment fixed in the path.
     */
    @GET("favorites/series")
    fun getFavoriteSeries(
        @Query("limit") limit: Int,
        @Query("page") page: Int,
        @Query("kid") kid: Int?
    ): Call<BaseListResponse<Item>>

    /**
     * Takes the same limit, page and kid parameters as the favorites calls but has no type
     * segment.
     */
    @GET("history")
    fun getWatchedHistory(
        @Query("limit") limit: Int,
        @Query("page") page: Int,
        @Query("kid") kid: Int?
    ): Call<BaseListResponse<Item>>

    @GET("casts/{id}")
    fun getCast(@Path("id") id: Int): Call<BaseResponse<CastResponse>>

    /**
     * The Kotlin parameter size is sent under the query name limit.
     */
    @GET("{type}/{id}/comments")
    fun getComments(
        @Path("type") type: String,
        @Path("id") id: Int,
        @Query("page") page: Int,
        @Query("limit") size: Int
    ): Call<BaseListResponse<CommentsResponse>>

    /**
     * Posts to the same path that getComments reads, with the CommentRequest as request body.
     */
    @POST("{type}/{id}/comments")
    fun postComment(
        @Path("type") type: String,
        @Path("id") id: Int,
        @Body body: CommentRequest
    ): Call<BaseResponse<Any>>

    @GET("config")
    fun getConfig(): Call<BaseResponse<ConfigResponse>>

    /**
     * The data type is nullable, as with getMovieAccess.
     */
    @GET("subtitles")
    fun getSubtitles(): Call<BaseResponse<SubtitlesResponse?>>

    /**
     * Saves the user's subtitle configuration and answers with the subtitle options.
     */
    @PUT("user")
    fun updateUser(@Body body: UpdateSubtitleRequest): Call<BaseResponse<SubtitlesResponse>>

    @GET("user")
    fun getUser(): Call<BaseResponse<AuthUserResponse>>

    /**
     * Here page comes before limit, the reverse of getFavorites, so positional arguments must
     * follow this order.
     */
    @GET("notifications")
    fun getNotifications(
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): Call<BaseListResponse<NotificationResponse>>

    /**
     * Takes no paging parameters.
     */
    @GET("transactions")
    fun getTransactions(): Call<BaseListResponse<PaymentHistoryResponse>>

    /**
     * Watch calls take the id as a String, unlike the Int ids elsewhere, and it is placed in the
     * path as given.
     */
    @GET("watch/{id}")
    fun getWatchDetail(@Path("id") id: String): Call<BaseResponse<WatchDetailResponse>>

    /**
     * postWatch and updateWatch send the same WatchRequest body to the same path and differ only
     * in POST versus PUT.
     */
    @POST("watch/{id}")
    fun postWatch(@Path("id") id: String, @Body body: WatchRequest): Call<BaseResponse<AddWatchResponse>>

    @PUT("watch/{id}")
    fun updateWatch(@Path("id") id: String, @Body body: WatchRequest): Call<BaseResponse<AddWatchResponse>>

    /**
     * The data type is Unit, so callers can only look at the envelope's success and message.
     */
    @POST("watch/{id}/buffering")
    fun postBuffering(@Path("id") id: String, @Body body: BufferingRequest): Call<BaseResponse<Unit>>

    /**
     * Sends a one-time code to the phone.
     */
    @POST("auth/otp")
    fun requestOtp(@Body body: OtpRequest): Call<BaseResponse<CodeUrl>>

    /**
     * Logs in with the phone and its code; the token comes in the x-auth-token header.
     */
    @POST("auth/otp/verify")
    fun requestOtpCode(@Body body: OtpRequest): Call<BaseResponse<CodeUrl>>

    /**
     * Issues a TV login code and the address where the user confirms it.
     */
    @POST("auth/tv")
    fun loginTv(@Query("token_fcm") token: String): Call<BaseResponse<CodeUrl>>

    /**
     * Logs the TV in once its code was confirmed; the token comes in the x-auth-token header.
     */
    @POST("auth/tv/verify")
    fun requestTvCode(@Body body: OtpRequest): Call<BaseResponse<CodeUrl>>

    /**
     * Example: checkUpdate(42, 1) requests app/version?current_ver=42&platform=1.
     */
    @GET("app/version")
    fun checkUpdate(
        @Query("current_ver") currentVer: Int,
        @Query("platform") platform: Int
    ): Call<BaseResponse<CheckUpdate>>

    @GET("user/ip")
    fun getUserIp(): Call<BaseResponse<UserInfo>>

    @GET("countries")
    fun getCountries(): Call<BaseListResponse<CountriesResponse>>
}
