/*
 * Declares the Retrofit GET calls the app makes to its backend. Each result is wrapped in
 * Response<T>, with Empty used when no payload is expected. Most paths are absolute URLs from
 * Common, whose query string already selects the action, and Retrofit adds each @Query value as a
 * further query parameter. Identifiers, page numbers and positions are all passed as strings.
 */
package ir.fensadex.api;

import ir.fensadex.ui.playback.UserIP;
import ir.fensadex.ui.playback.WatchAddResponse;
import ir.fensadex.utils.AuthCodeResponse;
import ir.fensadex.utils.User;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface ApiInterface {



    @GET(ir.fensadex.api.Common.CHECK_UPDATE)
    Call<Response<AppupdateResponse>> checkUpdate(@Query("platform")String platform,
                                                  @Query("app")String app,
                                                  @Query("current_ver")String current_ver);
    /**
     * A hard-coded absolute URL instead of a Common constant, so it does not use the "@=" action
     * form.
     */
    @GET("http://media-portal.example/api/v2/index_complete.php")
    Call<Response<IndexResponse>> getIndexComplete(@Query("platform")String platform);
    @GET(ir.fensadex.api.Common.LOG_OUT)
    Call<Response<Empty>> logout(@Query("token")String token);

    /**
     * Sends the push-messaging token and gets back an AuthCodeResponse.
     */
    @GET(ir.fensadex.api.Common.AUTH_TV_STEP1)
    Call<Response<AuthCodeResponse>> authTvStep1(@Query("platform")String platform,
                                                    @Query("token_fcm")String token_fcm);


    @GET(ir.fensadex.api.Common.GET_USER_DATA)
    Call<Response<User>> getUserData(@Query("platform")String platform,
                                     @Query("token")String token);
    /**
     * Each entry of searchBody becomes one extra query parameter next to page.
     */
    @GET(ir.fensadex.api.Common.SEARCH_MOVIE)
    Call<Response<Movie>> searchMovie(@Query("platform")String platform,
                                      @Query("token")String token,
                                      @Query("page")String page,
                                      @QueryMap HashMap<String,String> searchBody);

    /**
     * Unlike searchMovie, this call sends no token.
     */
    @GET(ir.fensadex.api.Common.SEARCH_SERIES)
    Call<Response<Movie>> searchSeries(@Query("platform")String platform,
                                      @Query("page")String page,
                                      @QueryMap HashMap<String,String> searchBody);

    @GET(ir.fensadex.api.Common.WHATCH_ADD)
    Call<Response<WatchAddResponse>> watchAdd(@Query("platform")String platform,
                                              @Query("token")String token,
                                              @Query("movie_id")String movie_id);

    /**
     * The playback position goes as the last_second string, together with the movie id.
     */
    @GET(ir.fensadex.api.Common.WHATCH_UPDATE)
    Call<Response<Empty>> watchUpdate(@Query("platform")String platform,
                                      @Query("token")String token,
                                      @Query("last_second")String last_second,
                                      @Query("movie_id")String movie_id);

    @GET(ir.fensadex.api.Common.MOVIE_DETAIL)
    Call<Response<MovieDetailsResponse>> getMovieDetail(@Query("movie_id")String movie_id,
                                                        @Query("token")String token);

    /**
     * Asks for the details of a series by id and gets back one Serie.
     */
    @GET(ir.fensadex.api.Common.SERIE_DETAIL)
    Call<Response<Serie>> getSerieDetails(@Query("series_id")String series_id);



    @GET(ir.fensadex.api.Common.GET_SCREEN_SHOTS)
    Call<Response<ScreenShot>> getScreenShots(@Query("movie_id")String movie_id);

    @GET(Common.GET_SIMILAR_MOVIES)
    Call<Response<Movie>> getSimilarMovies(@Query("movie_id")String movie_id);


    /**
     * Asks the backend for the caller's IP, sending only the platform.
     */
    @GET(ir.fensadex.api.Common.GET_USER_IP)
    Call<Response<UserIP>> getUserIP(@Query("platform")String platform);

    @GET(Common.FCM_ADD_TOKEN)
    Call<Response<Empty>> fcmAddToken(@Query("platform")String platform,
                                      @Query("token")String token,
                                      @Query("token_fcm")String token_fcm);

}
