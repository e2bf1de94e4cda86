/*
 * Static helpers that need no instance state. They build rows and paths from app data, read the
 * installed version, send a 401 to login and parse values from API responses. The two index
 * helpers walk the same List<IndexResponse> and pick entries by their type string. A caller can
 * pass one response to both to get its banner part and its movie-list part.
 */
package ir.fensadex.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.google.gson.Gson;
import com.google.gson.JsonArray;

import ir.fensadex.ApplicationLoader;
import ir.fensadex.api.Category;
import ir.fensadex.api.IndexResponse;
import ir.fensadex.api.Movie;
import ir.fensadex.api.MovieListResponse;
import ir.fensadex.ui.login.LoginActivity;

import java.util.ArrayList;
import java.util.List;

public class UtilMethods {

    /**
     * Builds a list with a fixed category name, the app version in its version text, and a single
     * Movie whose only set field is the id "login_id". It reads ApplicationLoader.instance, so the
     * application object must already exist.
     */
    public static MovieListResponse getLoginMainItem() {
        MovieListResponse login = new MovieListResponse();
        login.setVersion(" \u0646\u0633\u062e\u0647 " + getAppVersion(ApplicationLoader.instance));
        Category category = new Category();
        category.setNameFa("\u0646\u0627\u062d\u06cc\u0647 \u06a9\u0627\u0631\u0628\u0631\u06cc");
        List<Movie> movies = new ArrayList<>();
        Movie movie = new Movie();
        movie.setMovieId("login_id");
        movies.add(movie);

        login.setCategory(category);
        login.setMovies(movies);
        return login;
    }


    /**
     * Returns this package's versionName, or "" after printing the stack trace if the package
     * manager cannot find it.
     */
    public static String getAppVersion(Context context) {
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            String version = pInfo.versionName;
            return version;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Appends "/size/" plus size unless size is empty; for example, ("a/b", "160x250") gives
     * "a/b/size/160x250". A null size throws.
     */
    public static String getConvertedImagePath(String imagePath, String size) {
        if (size.equals(""))
            return imagePath;

        return imagePath + "/size" + "/" + size;
    }

    /**
     * Only code 401 does anything. It opens LoginActivity for a result with request code 1, which
     * the calling activity receives in onActivityResult.
     */
    public static void handleHttpError(Activity view, int errorCode) {

        if (errorCode == 401) {

            Intent intent = new Intent(view, LoginActivity.class);
            view.startActivityForResult(intent, 1);
        }

    }


    /**
     * Same lookup as getAppVersion, but it returns "" quietly when the package is not found.
     */
    public static String getAppVersionName(Context context) {
        String version;
        PackageManager pm = context.getPackageManager();
        PackageInfo pInfo = null;

        try {
            pInfo = pm.getPackageInfo(context.getPackageName(), 0);
            version = pInfo.versionName;
            return version;
        } catch (PackageManager.NameNotFoundException e1) {
            return "";
        }
    }


    /**
     * Parses "r,g,b,a". If the text starts with '(', the first and last characters are dropped.
     * For example, "(10,20,30,0.5)" gives red 10, green 20 and blue 30, and the alpha 0.5 fails
     * integer parsing, so the float path stores (int)(0.5*254)=127. Fewer than four parts, or
     * spaces around a number, make it throw.
     */
    public static ColorModel convertColor(String rgb) {
        if (rgb.charAt(0) == '(') {
            rgb = rgb.substring(1, rgb.length() - 1);
        }

        ColorModel model = new ColorModel();
        model.setRed(Integer.valueOf(rgb.split(",")[0]));
        model.setGreen(Integer.valueOf(rgb.split(",")[1]));
        model.setBlue(Integer.valueOf(rgb.split(",")[2]));
        String trans = rgb.split(",")[3];
        // Whole numbers such as "1" take the integer path and give 254. Any other text falls back
        // to float parsing, which throws if that fails too.
        try {
            model.setTransparent(Integer.valueOf(trans) * 254);
        } catch (Exception e) {
            model.setTransparent((int) (Float.valueOf(trans) * 254));
        }

        return model;
    }


    /**
     * Collects banners in order from every entry typed "banner", taking each element of its data's
     * "banners" array, and skips other types. Each entry's getType() must be non-null.
     */
    public static List<Banner> getBannersFromIndex(List<IndexResponse> response) {
        List<Banner> list = new ArrayList<>();
        for (int i = 0; i < response.size(); i++) {
            IndexResponse item = response.get(i);
            if (item.getType().equals("banner")) {
                JsonArray data = (JsonArray) item.getData().getAsJsonArray("banners");
                for (int j = 0; j < data.size(); j++) {
                    // Each element is turned back into JSON text and parsed again into a Banner.
                    Banner banner = new Gson().fromJson(data.get(j).getAsJsonObject().toString(), Banner.class);
                    list.add(banner);
                }
            }
        }
        return list;
    }

    /**
     * Turns each "movie_list" entry into a MovieListResponse, keeping response order. The
     * "category" object and each element of the "movies" array are parsed with Gson. Banner
     * entries are skipped here.
     */
    public static List<MovieListResponse> convertIndexItem(List<IndexResponse> response) {
        List<MovieListResponse> list = new ArrayList<>();
        for (int i = 0; i < response.size(); i++) {
            IndexResponse item = response.get(i);
            if (item.getType().equals("movie_list")) {
                MovieListResponse movieList = new MovieListResponse();

                Category category = new Gson().fromJson(item.getData().get("category"), Category.class);
                movieList.setCategory(category);
                // The cast requires "movies" to be a JSON array; any other JSON type throws
                // ClassCastException.
                JsonArray data = (JsonArray) item.getData().get("movies");
                List<Movie> movies = new ArrayList<>();
                for (int j = 0; j < data.size(); j++) {
                    Movie movie = new Gson().fromJson(data.get(j), Movie.class);
                    movies.add(movie);
                }
                movieList.setMovies(movies);
                list.add(movieList);
            }
        }
        return list;
    }


}
