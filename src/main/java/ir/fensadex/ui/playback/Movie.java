/*
 * Holds one movie record read by Gson. Each field takes its value from the JSON key named in its
 * @SerializedName, and every field carries @Expose, so it is mapped whether or not the Gson
 * instance excludes fields without that annotation. There is no logic beyond plain getters and
 * setters. All values except favorite are Strings, so numbers and flags come in as text and any
 * parsing is left to callers. Genres arrive as three fixed slots of name and color fields instead
 * of a list.
 */
package ir.fensadex.ui.playback;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Movie
{

    /**
     * Bound to key "id", not to the field name; renaming the field is harmless, but changing the
     * annotation value stops existing responses from filling it.
     */
    @SerializedName("id")
    @Expose
    private String movieId;
    /**
     * Kept exactly as received; this class neither joins it with any base address nor checks that
     * it is present.
     */
    @SerializedName("m3u8_path")
    @Expose
    private String m3u8Path;
    /**
     * For the snake-case fields the Java name matches the key, yet Gson still reads the key from
     * the annotation, so keep both in mind when renaming.
     */
    @SerializedName("series_id")
    @Expose
    private String series_id;
    /**
     * Read by both getSeries and isSeries, which return this same String; despite the "is" prefix
     * it is never turned into a boolean here.
     */
    @SerializedName("series")
    @Expose
    private String series;
    @SerializedName("season_id")
    @Expose
    private String season_id;
    /**
     * Price and discounted price are both text; compare or add them only after parsing, and expect
     * null when a key is missing from the response.
     */
    @SerializedName("price")
    @Expose
    private String price;
    @SerializedName("price_discount")
    @Expose
    private String priceDiscount;
    /**
     * Default voice is kept as text and is not matched against any list of voices here.
     */
    @SerializedName("default_voice")
    @Expose
    private String default_voice;
    /**
     * Also text; a caller wanting a number of seconds has to parse it and decide what null or a
     * non-numeric value means.
     */
    @SerializedName("last_second")
    @Expose
    private String last_second;
    /**
     * A String, not a boolean, so access checks must compare text; an absent key leaves null, and
     * no setter here replaces it with a default.
     */
    @SerializedName("has_access")
    @Expose
    private String hasAccess;
    @SerializedName("poster_path")
    @Expose
    private String posterPath;
    /**
     * Titles come as a _fa and _en pair; each is independent of the other, and either may be null.
     */
    @SerializedName("title_fa")
    @Expose
    private String titleFa;
    @SerializedName("title_en")
    @Expose
    private String titleEn;
    /**
     * Rank is text, so sorting these values as Strings orders them by character, e.g. "10" before
     * "9".
     */
    @SerializedName("imdb_rank")
    @Expose
    private String imdbRank;
    /**
     * First of three genre slots; each slot has a _fa name, an _en name and a color class, and a
     * slot keeps null for any key the JSON lacks.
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
    /**
     * Age range comes as a _fa and _en pair, like the titles and descriptions.
     */
    @SerializedName("age_range_name_fa")
    @Expose
    private String ageRangeNameFa;
    @SerializedName("age_range_name_en")
    @Expose
    private String ageRangeNameEn;
    /**
     * Length is text; this class fixes no unit or format for it.
     */
    @SerializedName("movie_length")
    @Expose
    private String movieLength;
    @SerializedName("description_fa")
    @Expose
    private String descriptionFa;
    @SerializedName("description_en")
    @Expose
    private String descriptionEn;
    @SerializedName("visit_count")
    @Expose
    private String visitCount;
    /**
     * The only primitive field: an absent key leaves it false, and Gson does not assign a JSON
     * null to a primitive, so it stays false in that case too.
     */
    @SerializedName("favorite")
    @Expose
    private boolean favorite;

    /**
     * The accessors below return and store raw field values, with no trimming or validation.
     */
    public String getSeason_id()
    {
        return season_id;
    }

    public void setSeason_id(String season_id)
    {
        this.season_id = season_id;
    }

    public String getDefault_voice()
    {
        return default_voice;
    }

    public void setDefault_voice(String default_voice)
    {
        this.default_voice = default_voice;
    }

    public String getSeries_id()
    {
        return series_id;
    }

    public void setSeries_id(String series_id)
    {
        this.series_id = series_id;
    }

    /**
     * Returns the same field as isSeries; within this class, setSeries is the only other way it is
     * written.
     */
    public String getSeries()
    {
        return series;
    }

    public String getLast_second()
    {
        return last_second;
    }

    public void setLast_second(String last_second)
    {
        this.last_second = last_second;
    }

    public String getM3u8Path()
    {
        return m3u8Path;
    }

    public void setM3u8Path(String m3u8Path)
    {
        this.m3u8Path = m3u8Path;
    }

    public String getPrice()
    {
        return price;
    }

    public void setPrice(String price)
    {
        this.price = price;
    }

    public String getPriceDiscount()
    {
        return priceDiscount;
    }

    public void setPriceDiscount(String priceDiscount)
    {
        this.priceDiscount = priceDiscount;
    }

    public String getHasAccess()
    {
        return hasAccess;
    }

    public void setHasAccess(String hasAccess)
    {
        this.hasAccess = hasAccess;
    }

    /**
     * Despite its name this returns the series String, not a boolean; it is null when the JSON had
     * no series key.
     */
    public String isSeries()
    {
        return series;
    }

    public void setSeries(String series)
    {
        this.series = series;
    }

    /**
     * Holds the JSON value unless setFavorite has changed it on this instance since.
     */
    public boolean isFavorite()
    {
        return favorite;
    }

    public void setFavorite(boolean favorite)
    {
        this.favorite = favorite;
    }

    /**
     * @return The movieId
     */
    public String getMovieId()
    {
        return movieId;
    }

    /**
     * @param movieId The id
     */
    public void setMovieId(String movieId)
    {
        this.movieId = movieId;
    }

    /**
     * @return The posterPath
     */
    public String getPosterPath()
    {
        return posterPath;
    }

    /**
     * @param posterPath The poster_path
     */
    public void setPosterPath(String posterPath)
    {
        this.posterPath = posterPath;
    }

    /**
     * @return The titleFa
     */
    public String getTitleFa()
    {
        return titleFa;
    }

    /**
     * @param titleFa The title_fa
     */
    public void setTitleFa(String titleFa)
    {
        this.titleFa = titleFa;
    }

    /**
     * @return The titleEn
     */
    public String getTitleEn()
    {
        return titleEn;
    }

    /**
     * @param titleEn The title_en
     */
    public void setTitleEn(String titleEn)
    {
        this.titleEn = titleEn;
    }

    /**
     * @return The imdbRank
     */
    public String getImdbRank()
    {
        return imdbRank;
    }

    /**
     * @param imdbRank The imdb_rank
     */
    public void setImdbRank(String imdbRank)
    {
        this.imdbRank = imdbRank;
    }

    /**
     * @return The genre1NameFa
     */
    public String getGenre1NameFa()
    {
        return genre1NameFa;
    }

    /**
     * @param genre1NameFa The genre_1_name_fa
     */
    public void setGenre1NameFa(String genre1NameFa)
    {
        this.genre1NameFa = genre1NameFa;
    }

    /**
     * @return The genre1NameEn
     */
    public String getGenre1NameEn()
    {
        return genre1NameEn;
    }

    /**
     * @param genre1NameEn The genre_1_name_en
     */
    public void setGenre1NameEn(String genre1NameEn)
    {
        this.genre1NameEn = genre1NameEn;
    }

    /**
     * @return The genre1ColorClass
     */
    public String getGenre1ColorClass()
    {
        return genre1ColorClass;
    }

    /**
     * @param genre1ColorClass The genre_1_color_class
     */
    public void setGenre1ColorClass(String genre1ColorClass)
    {
        this.genre1ColorClass = genre1ColorClass;
    }

    /**
     * @return The genre2NameFa
     */
    public String getGenre2NameFa()
    {
        return genre2NameFa;
    }

    /**
     * @param genre2NameFa The genre_2_name_fa
     */
    public void setGenre2NameFa(String genre2NameFa)
    {
        this.genre2NameFa = genre2NameFa;
    }

    /**
     * @return The genre2NameEn
     */
    public String getGenre2NameEn()
    {
        return genre2NameEn;
    }

    /**
     * @param genre2NameEn The genre_2_name_en
     */
    public void setGenre2NameEn(String genre2NameEn)
    {
        this.genre2NameEn = genre2NameEn;
    }

    /**
     * @return The genre2ColorClass
     */
    public String getGenre2ColorClass()
    {
        return genre2ColorClass;
    }

    /**
     * @param genre2ColorClass The genre_2_color_class
     */
    public void setGenre2ColorClass(String genre2ColorClass)
    {
        this.genre2ColorClass = genre2ColorClass;
    }

    /**
     * @return The genre3NameFa
     */
    public String getGenre3NameFa()
    {
        return genre3NameFa;
    }

    /**
     * @param genre3NameFa The genre_3_name_fa
     */
    public void setGenre3NameFa(String genre3NameFa)
    {
        this.genre3NameFa = genre3NameFa;
    }

    /**
     * @return The genre3NameEn
     */
    public String getGenre3NameEn()
    {
        return genre3NameEn;
    }

    /**
     * @param genre3NameEn The genre_3_name_en
     */
    public void setGenre3NameEn(String genre3NameEn)
    {
        this.genre3NameEn = genre3NameEn;
    }

    /**
     * @return The genre3ColorClass
     */
    public String getGenre3ColorClass()
    {
        return genre3ColorClass;
    }

    /**
     * @param genre3ColorClass The genre_3_color_class
     */
    public void setGenre3ColorClass(String genre3ColorClass)
    {
        this.genre3ColorClass = genre3ColorClass;
    }

    /**
     * @return The ageRangeNameFa
     */
    public String getAgeRangeNameFa()
    {
        return ageRangeNameFa;
    }

    /**
     * @param ageRangeNameFa The age_range_name_fa
     */
    public void setAgeRangeNameFa(String ageRangeNameFa)
    {
        this.ageRangeNameFa = ageRangeNameFa;
    }

    /**
     * @return The ageRangeNameEn
     */
    public String getAgeRangeNameEn()
    {
        return ageRangeNameEn;
    }

    /**
     * @param ageRangeNameEn The age_range_name_en
     */
    public void setAgeRangeNameEn(String ageRangeNameEn)
    {
        this.ageRangeNameEn = ageRangeNameEn;
    }

    /**
     * @return The movieLength
     */
    public String getMovieLength()
    {
        return movieLength;
    }

    /**
     * @param movieLength The movie_length
     */
    public void setMovieLength(String movieLength)
    {
        this.movieLength = movieLength;
    }

    /**
     * @return The descriptionFa
     */
    public String getDescriptionFa()
    {
        return descriptionFa;
    }

    /**
     * @param descriptionFa The description_fa
     */
    public void setDescriptionFa(String descriptionFa)
    {
        this.descriptionFa = descriptionFa;
    }

    /**
     * @return The descriptionEn
     */
    public String getDescriptionEn()
    {
        return descriptionEn;
    }

    /**
     * @param descriptionEn The description_en
     */
    public void setDescriptionEn(String descriptionEn)
    {
        this.descriptionEn = descriptionEn;
    }

    /**
     * @return The visitCount
     */
    public String getVisitCount()
    {
        // Returns text; a caller that needs a count must parse it and handle null.
        return visitCount;
    }

    /**
     * @param visitCount The visit_count
     */
    public void setVisitCount(String visitCount)
    {
        this.visitCount = visitCount;
    }

}
