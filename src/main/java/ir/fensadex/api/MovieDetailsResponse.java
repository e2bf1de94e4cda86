/*
 * Holds the detail record of a single title as Gson decodes it from a JSON response, with each
 * field bound to its JSON key through @SerializedName. The class has no logic: Gson fills the
 * private fields by reflection, the app reads them through the getters, and the setters let code
 * build or adjust an instance by hand. Every field is a reference type, so a key missing from the
 * JSON leaves its field null rather than 0 or false.
 */
package ir.fensadex.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MovieDetailsResponse {

    /**
     * Held as an Integer, so a JSON 1 stays the number 1 and is never turned into a boolean.
     */
    @SerializedName("coming_soon")
    @Expose
    private Integer coming_soon;
    /**
     * The annotation's key string drives the mapping, not the Java field name: renaming the field
     * is harmless, but changing the key string leaves the field null on every response.
     */
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("title_fa")
    @Expose
    private String titleFa;
    @SerializedName("title_en")
    @Expose
    private String titleEn;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("season_id")
    @Expose
    private String seasonId;
    /**
     * Typed String although the value looks numeric; Gson's String adapter also accepts a bare
     * JSON number and keeps its text, so 3 arrives as "3", and sorting by this field puts "10"
     * before "9".
     */
    @SerializedName("season_order")
    @Expose
    private String seasonOrder;
    @SerializedName("poster_path")
    @Expose
    private String posterPath;
    @SerializedName("publish_date")
    @Expose
    private String publishDate;
    /**
     * This is the one fractional numeric field, so a JSON 7.5 is read as 7.5f, while imdbRank
     * below stays a String and must be parsed before any arithmetic.
     */
    @SerializedName("epizod_rank")
    @Expose
    private Float epizodRank;
    @SerializedName("imdb_rank")
    @Expose
    private String imdbRank;
    @SerializedName("imdb_code")
    @Expose
    private String imdbCode;
    @SerializedName("country")
    @Expose
    private String country;
    @SerializedName("company")
    @Expose
    private String company;
    /**
     * Declared as Object, so Gson picks the runtime type from the JSON itself: a number becomes a
     * Double (5 reads as 5.0), text a String, an object a LinkedTreeMap and an array an ArrayList.
     * platform and quality follow the same rule, and callers must check the type before casting.
     */
    @SerializedName("price")
    @Expose
    private Object price;
    @SerializedName("platform")
    @Expose
    private Object platform;
    @SerializedName("package_type")
    @Expose
    private String packageType;
    @SerializedName("tags")
    @Expose
    private String tags;
    @SerializedName("movie_length")
    @Expose
    private String movieLength;
    @SerializedName("quality")
    @Expose
    private Object quality;
    @SerializedName("trailer_path")
    @Expose
    private String trailerPath;
    /**
     * Each element is decoded as this package's Subtitle; the field is null, not an empty list,
     * when the key is absent, so loops over it need a null check first.
     */
    @SerializedName("has_subtitle")
    @Expose
    private List<Subtitle> hasSubtitle = null;
    @SerializedName("has_voice")
    @Expose
    private List<Voice> hasVoice = null;
    @SerializedName("default_origin")
    @Expose
    private String defaultOrigin;
    @SerializedName("visit_count")
    @Expose
    private String visitCount;
    @SerializedName("is_download")
    @Expose
    private String isDownload;
    @SerializedName("blog_link")
    @Expose
    private String blogLink;
    @SerializedName("default_voice")
    @Expose
    private DefaultVoice defaultVoice;
    @SerializedName("age_range")
    @Expose
    private AgeRange ageRange;
    @SerializedName("favorite")
    @Expose
    private String favorite;
    /**
     * Unboxing a null Integer into an int throws NullPointerException, so this field, lastSecond
     * and hasAccess must be null-checked before use as primitives.
     */
    @SerializedName("user_rank")
    @Expose
    private Integer userRank;
    @SerializedName("last_second")
    @Expose
    private Integer lastSecond;
    @SerializedName("has_access")
    @Expose
    private Integer hasAccess;
    @SerializedName("serie_id")
    @Expose
    private String serieId;
    @SerializedName("country_code")
    @Expose
    private String countryCode;
    @SerializedName("total_users_rank")
    @Expose
    private String totalUsersRank;
    @SerializedName("genres")
    @Expose
    private List<Genere> genres = null;

    /**
     * Returns the stored Integer unchanged and possibly null, so a test such as isComing_soon() ==
     * 1 throws when the key was missing.
     */
    public Integer isComing_soon() {
        return coming_soon;
    }

    public void setComing_soon(Integer coming_soon) {
        this.coming_soon = coming_soon;
    }


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getSeasonId() {
        return seasonId;
    }

    public void setSeasonId(String seasonId) {
        this.seasonId = seasonId;
    }

    public String getSeasonOrder() {
        return seasonOrder;
    }

    public void setSeasonOrder(String seasonOrder) {
        this.seasonOrder = seasonOrder;
    }

    public String getPosterPath() {
        return posterPath;
    }

    public void setPosterPath(String posterPath) {
        this.posterPath = posterPath;
    }

    public String getPublishDate() {
        return publishDate;
    }

    public void setPublishDate(String publishDate) {
        this.publishDate = publishDate;
    }

    public Float getEpizodRank() {
        return epizodRank;
    }

    public void setEpizodRank(Float epizodRank) {
        this.epizodRank = epizodRank;
    }

    public String getImdbRank() {
        return imdbRank;
    }

    public void setImdbRank(String imdbRank) {
        this.imdbRank = imdbRank;
    }

    public String getImdbCode() {
        return imdbCode;
    }

    public void setImdbCode(String imdbCode) {
        this.imdbCode = imdbCode;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public Object getPrice() {
        return price;
    }

    public void setPrice(Object price) {
        this.price = price;
    }

    public Object getPlatform() {
        return platform;
    }

    public void setPlatform(Object platform) {
        this.platform = platform;
    }

    public String getPackageType() {
        return packageType;
    }

    public void setPackageType(String packageType) {
        this.packageType = packageType;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getMovieLength() {
        return movieLength;
    }

    public void setMovieLength(String movieLength) {
        this.movieLength = movieLength;
    }

    public Object getQuality() {
        return quality;
    }

    public void setQuality(Object quality) {
        this.quality = quality;
    }

    public String getTrailerPath() {
        return trailerPath;
    }

    public void setTrailerPath(String trailerPath) {
        this.trailerPath = trailerPath;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller's changes to it are seen by every
     * later reader; getHasVoice and getGenres behave the same.
     */
    public List<Subtitle> getHasSubtitle() {
        return hasSubtitle;
    }

    public void setHasSubtitle(List<Subtitle> hasSubtitle) {
        this.hasSubtitle = hasSubtitle;
    }

    public List<Voice> getHasVoice() {
        return hasVoice;
    }

    public void setHasVoice(List<Voice> hasVoice) {
        this.hasVoice = hasVoice;
    }

    public String getDefaultOrigin() {
        return defaultOrigin;
    }

    public void setDefaultOrigin(String defaultOrigin) {
        this.defaultOrigin = defaultOrigin;
    }

    public String getVisitCount() {
        return visitCount;
    }

    public void setVisitCount(String visitCount) {
        this.visitCount = visitCount;
    }

    public String getIsDownload() {
        return isDownload;
    }

    public void setIsDownload(String isDownload) {
        this.isDownload = isDownload;
    }

    public String getBlogLink() {
        return blogLink;
    }

    public void setBlogLink(String blogLink) {
        this.blogLink = blogLink;
    }

    public DefaultVoice getDefaultVoice() {
        return defaultVoice;
    }

    public void setDefaultVoice(DefaultVoice defaultVoice) {
        this.defaultVoice = defaultVoice;
    }

    public AgeRange getAgeRange() {
        return ageRange;
    }

    public void setAgeRange(AgeRange ageRange) {
        this.ageRange = ageRange;
    }


    public String getFavorite() {
        return favorite;
    }

    public void setFavorite(String favorite) {
        this.favorite = favorite;
    }

    public Integer getUserRank() {
        return userRank;
    }

    public void setUserRank(Integer userRank) {
        this.userRank = userRank;
    }

    public Integer getLastSecond() {
        return lastSecond;
    }

    public void setLastSecond(Integer lastSecond) {
        this.lastSecond = lastSecond;
    }

    public Integer getHasAccess() {
        return hasAccess;
    }

    public void setHasAccess(Integer hasAccess) {
        this.hasAccess = hasAccess;
    }

    public String getSerieId() {
        return serieId;
    }

    public void setSerieId(String serieId) {
        this.serieId = serieId;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getTotalUsersRank() {
        return totalUsersRank;
    }

    public void setTotalUsersRank(String totalUsersRank) {
        this.totalUsersRank = totalUsersRank;
    }

    public List<Genere> getGenres() {
        return genres;
    }

    public void setGenres(List<Genere> genres) {
        this.genres = genres;
    }

}
