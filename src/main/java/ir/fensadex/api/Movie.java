/*
 * Gson model of one movie or episode as the API returns it, mapped key by key through
 * @SerializedName. Every value is kept as a String except favorite, and nothing is parsed or
 * checked here. Genres are flattened into three numbered groups of Persian name, English name and
 * color class. Keys missing from the JSON leave their fields null, and Serializable lets instances
 * travel in Android Bundles and Intent extras.
 */
package ir.fensadex.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Movie implements Serializable {
    /**
     * The JSON key "id" maps to movieId.
     */
    @SerializedName("id")
    @Expose
    private String movieId;
    @SerializedName("poster_path")
    @Expose
    private String posterPath;
    @SerializedName("title_fa")
    @Expose
    private String titleFa;
    @SerializedName("title_en")
    @Expose
    private String titleEn;

    /**
     * Kept as the raw string from the server; it is not parsed as a number.
     */
    @SerializedName("visit_count")
    @Expose
    private String visitCount;

    public String getVisitCount() {
        return visitCount;
    }

    public void setVisitCount(String visitCount) {
        this.visitCount = visitCount;
    }

    @SerializedName("imdb_rank")
    @Expose
    private String imdbRank;
    /**
     * Genre slots 1 to 3 each hold the same three values, so showing all genres means reading
     * every slot.
     */
    @SerializedName("genre_1_name_fa")
    @Expose
    private String genre1NameFa;
    @SerializedName("genre_1_name_en")
    @Expose
    private String genre1NameEn;
    @SerializedName("genre_1_color_class")
    @Expose
    private String genre1ColorClass;
    @SerializedName("genre_2_name_fa")
    @Expose
    private String genre2NameFa;
    @SerializedName("genre_2_name_en")
    @Expose
    private String genre2NameEn;
    @SerializedName("genre_2_color_class")
    @Expose
    private String genre2ColorClass;
    @SerializedName("genre_3_name_fa")
    @Expose
    private String genre3NameFa;
    @SerializedName("genre_3_name_en")
    @Expose
    private String genre3NameEn;
    @SerializedName("genre_3_color_class")
    @Expose
    private String genre3ColorClass;
    @SerializedName("age_range_name_fa")
    @Expose
    private String ageRangeNameFa;
    @SerializedName("age_range_name_en")
    @Expose
    private String ageRangeNameEn;
    @SerializedName("movie_length")
    @Expose
    private String movieLength;
    @SerializedName("description_fa")
    @Expose
    private String descriptionFa;
    @SerializedName("description_en")
    @Expose
    private String descriptionEn;

    /**
     * As a primitive, this stays false when the key is absent.
     */
    @SerializedName("favorite")
    @Expose
    private boolean favorite;

    /**
     * Returned both by getSeries and by isSeries below.
     */
    @SerializedName("series")
    @Expose
    private String series;

    @SerializedName("price")
    @Expose
    private String price;

    @SerializedName("price_discount")
    @Expose
    private String priceDiscount;
    /**
     * Kept as a string, so callers must compare its text rather than test a boolean.
     */
    @SerializedName("has_access")
    @Expose
    private String hasAccess;

    /**
     * Holds the JSON "m3u8_path" value unchanged.
     */
    @SerializedName("m3u8_path")
    @Expose
    private String m3u8Path;


    /**
     * Playback position as a string, under the same name that watchUpdate sends.
     */
    @SerializedName("last_second")
    @Expose
    private String last_second;

    /**
     * Java allows a getter to come before the field it reads, as it does here for series_id.
     */
    public String getSeries_id() {
        return series_id;
    }

    public void setSeries_id(String series_id) {
        this.series_id = series_id;
    }

    /**
     * series_id and season_id link an episode to its series and season; both are null for items
     * without them.
     */
    @SerializedName("series_id")
    @Expose
    private String series_id;

    public String getSeason_id() {
        return season_id;
    }

    public void setSeason_id(String season_id) {
        this.season_id = season_id;
    }

    @SerializedName("season_id")
    @Expose
    private String season_id;

    public String getSeries() {
        return series;
    }

    public String getLast_second() {
        return last_second;
    }

    public void setLast_second(String last_second) {
        this.last_second = last_second;
    }

    public String getM3u8Path() {
        return m3u8Path;
    }

    public void setM3u8Path(String m3u8Path) {
        this.m3u8Path = m3u8Path;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPriceDiscount() {
        return priceDiscount;
    }

    public void setPriceDiscount(String priceDiscount) {
        this.priceDiscount = priceDiscount;
    }

    public String getHasAccess() {
        return hasAccess;
    }

    public void setHasAccess(String hasAccess) {
        this.hasAccess = hasAccess;
    }


    /**
     * Despite the "is" prefix, this returns the series string and not a boolean.
     */
    public String  isSeries() {
        return series;
    }

    public void setSeries(String series) {
        this.series = series;
    }

    /**
     * Gson sets this from the JSON boolean "favorite".
     */
    public boolean isFavorite() {
        return favorite;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public String getMovieId() {
        return movieId;
    }

    public void setMovieId(String movieId) {
        this.movieId = movieId;
    }

    public String getPosterPath() {
        return posterPath;
    }

    public void setPosterPath(String posterPath) {
        this.posterPath = posterPath;
    }

    public String getTitleFa() {
        return titleFa;
    }

    public void setTitleFa(String titleFa) {
        this.titleFa = titleFa;
    }

    public String getTitleEn() {
        return titleEn;
    }

    public void setTitleEn(String titleEn) {
        this.titleEn = titleEn;
    }

    public String getImdbRank() {
        return imdbRank;
    }

    public void setImdbRank(String imdbRank) {
        this.imdbRank = imdbRank;
    }

    public String getGenre1NameFa() {
        return genre1NameFa;
    }

    public void setGenre1NameFa(String genre1NameFa) {
        this.genre1NameFa = genre1NameFa;
    }

    public String getGenre1NameEn() {
        return genre1NameEn;
    }

    public void setGenre1NameEn(String genre1NameEn) {
        this.genre1NameEn = genre1NameEn;
    }

    public String getGenre1ColorClass() {
        return genre1ColorClass;
    }

    public void setGenre1ColorClass(String genre1ColorClass) {
        this.genre1ColorClass = genre1ColorClass;
    }

    public String getGenre2NameFa() {
        return genre2NameFa;
    }

    public void setGenre2NameFa(String genre2NameFa) {
        this.genre2NameFa = genre2NameFa;
    }

    public String getGenre2NameEn() {
        return genre2NameEn;
    }

    public void setGenre2NameEn(String genre2NameEn) {
        this.genre2NameEn = genre2NameEn;
    }

    public String getGenre2ColorClass() {
        return genre2ColorClass;
    }

    public void setGenre2ColorClass(String genre2ColorClass) {
        this.genre2ColorClass = genre2ColorClass;
    }

    public String getGenre3NameFa() {
        return genre3NameFa;
    }

    public void setGenre3NameFa(String genre3NameFa) {
        this.genre3NameFa = genre3NameFa;
    }

    public String getGenre3NameEn() {
        return genre3NameEn;
    }

    public void setGenre3NameEn(String genre3NameEn) {
        this.genre3NameEn = genre3NameEn;
    }

    public String getGenre3ColorClass() {
        return genre3ColorClass;
    }

    public void setGenre3ColorClass(String genre3ColorClass) {
        this.genre3ColorClass = genre3ColorClass;
    }

    public String getAgeRangeNameFa() {
        return ageRangeNameFa;
    }

    public void setAgeRangeNameFa(String ageRangeNameFa) {
        this.ageRangeNameFa = ageRangeNameFa;
    }

    public String getAgeRangeNameEn() {
        return ageRangeNameEn;
    }

    public void setAgeRangeNameEn(String ageRangeNameEn) {
        this.ageRangeNameEn = ageRangeNameEn;
    }

    public String getMovieLength() {
        return movieLength;
    }

    public void setMovieLength(String movieLength) {
        this.movieLength = movieLength;
    }

    public String getDescriptionFa() {
        return descriptionFa;
    }

    public void setDescriptionFa(String descriptionFa) {
        this.descriptionFa = descriptionFa;
    }

    public String getDescriptionEn() {
        return descriptionEn;
    }

    public void setDescriptionEn(String descriptionEn) {
        this.descriptionEn = descriptionEn;
    }


}
