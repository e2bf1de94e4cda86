/*
 * Builds search requests against the search service and reports which result was opened. The token
 * is an explicit header argument, and Retrofit leaves out a null header and every null query
 * argument, so a call with only query set sends just that parameter.
 */
package app.api

import app.model2.SearchiaResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The search service, relative to the search_base_url setting. Its answers carry no
 * {success, message, data} envelope.
 */
interface SearchApi {

    /**
     * from is the offset of the first hit; genre and country repeat once per chosen value.
     */
    @GET("query")
    fun search(
        @Header("x-auth-token") token: String?,
        @Query("query") query: String?,
        @Query("from") from: Int?,
        @Query("type") type: String?,
        @Query("genre") genres: List<String>?,
        @Query("country") countries: List<String>?,
        @Query("min_year") minYear: String?,
        @Query("max_year") maxYear: String?,
        @Query("filter") filter: String?,
        @Query("sort") sort: String?,
        @Query("cache") cache: Boolean?,
        @Query("kid") kid: Int?,
        @Query("tag") tag: String?
    ): Call<SearchiaResponse>

    /**
     * Reports an opened result by its media and query ids and the position given; the answer body
     * is discarded as Unit.
     */
    @POST("click")
    fun logClick(
        @Query("media_id") mediaId: String,
        @Query("query_id") queryId: String,
        @Query("position") position: Int
    ): Call<Unit>
}
