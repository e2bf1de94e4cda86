/*
 * Builds each endpoint URL by appending an action name to one base URL that already carries the
 * platform and the "@=" action parameter. ApiInterface uses these constants as absolute @GET
 * paths.
 */
package ir.fensadex.api;

public class Common {
    private static final String platform="1";
    public static final String BASE_DOMAIN_HTTPS = "https://media-portal.example/";
    public static final String BASE_URL_HTTPS = BASE_DOMAIN_HTTPS +"api/v2/?platform="+platform+"&@=";








    public static final String CHECK_UPDATE = BASE_URL_HTTPS +"app_update";
    public static final String AUTH_TV_STEP1 = BASE_URL_HTTPS +"auth_tv_step1";
    public static final String GET_USER_DATA = BASE_URL_HTTPS +"user_data";
    public static final String WHATCH_ADD = BASE_URL_HTTPS +"watch_add";
    public static final String WHATCH_UPDATE = BASE_URL_HTTPS +"watch_update";
    public static final String MOVIE_DETAIL = BASE_URL_HTTPS +"movie_details";
    public static final String SEARCH_MOVIE = BASE_URL_HTTPS +"search_movies";
    public static final String SEARCH_SERIES = BASE_URL_HTTPS +"search_series";
    public static final String SERIE_DETAIL = BASE_URL_HTTPS +"series_details";
    public static final String GET_SCREEN_SHOTS = BASE_URL_HTTPS +"movie_screenshot";
    public static final String GET_USER_IP = BASE_URL_HTTPS +"user_ip";
    public static final String GET_SIMILAR_MOVIES = BASE_URL_HTTPS +"movie_similar";
    public static final String FCM_ADD_TOKEN = BASE_URL_HTTPS +"fcm_add_token";

    public static final String LOG_OUT = BASE_URL_HTTPS +"auth_logout";



}
