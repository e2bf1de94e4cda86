/*
 * String constants shared across the app, grouped in nested classes. They cover action names,
 * image size tokens, asset font paths and intent extra keys.
 */
package ir.fensadex.utils;

public class Common {

    public static final String LOGIN_SUCCESS = "login_success";


    public static class NotifAction {
        public static final String ACTION = "action";
        public static final String PLAY_MOVIE = "play_movie";

        public static final String MOVIE_PAUSE = "movie_pause";
        public static final String MOVIE_RESUME = "movie_resume";
        public static final String MOVIE_FORWARD = "movie_forward";
        public static final String MOVIE_BACKWARD = "movie_backward";

        public static final String CHANGE_SUB_STYLE = "change_sub_style";
        public static final String VOL_UP = "volume_up";
        public static final String VOL_DOWN = "volume_down";

        public static final String RUN_APP = "run_app";
        public static final String RUN_CLOSE_APP = "close_app";

    }


    public static class ImageSize {
        /**
         * Width-by-height tokens in the form getConvertedImagePath appends. For example, s1 turns
         * a path p into p + "/size/160x250".
         */
        public static final String s1 = "160x250";
        public static final String s2 = "316x471";
        public static final String s11 = "600x300";
    }

    public static class FontsAddress {
        public static final String VAZIR = "fonts/vazir.ttf";
        public static final String VAZIR_BOLD = "fonts/vazir_bold.ttf";
        /**
         * AwsomeTextCell uses AWSOME for regular text and AWSOME_BOLD for a bold typeface, and
         * TextviewCell uses the VAZIR pair the same way.
         */
        public static final String AWSOME = "fonts/fa-light-300.ttf";
        public static final String AWSOME_BOLD = "fonts/fa-solid-900.ttf";
        public static final String MONO = "MONOSPACE";

        /**
         * Same strings as the "Movie" and "Serie" extra keys that the details screens use as
         * literals.
         */
        public static final String MOVIE = "Movie";
        public static final String SERIE = "Serie";

        public static final String TRAILER_LINK = "trailer_link";
        public static final String LAST_TIME = "last_second";
        public static final String MOVIE_ID = "movie_id";

    }

}
