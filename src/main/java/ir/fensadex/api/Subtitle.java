/*
 * Holds one subtitle entry from a title's details as Gson reads it from JSON, with its path,
 * language name and language code each bound to its key.
 */
package ir.fensadex.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Subtitle {

    @SerializedName("subtitle_path")
    @Expose
    private String subtitlePath;
    @SerializedName("language")
    @Expose
    private String language;
    /**
     * The field keeps the underscored key name, so its accessors are getLanguage_code and
     * setLanguage_code.
     */
    @SerializedName("language_code")
    @Expose
    private String language_code;

    public String getLanguage_code() {
        return language_code;
    }

    public void setLanguage_code(String language_code) {
        this.language_code = language_code;
    }

    public String getSubtitlePath() {
        return subtitlePath;
    }

    public void setSubtitlePath(String subtitlePath) {
        this.subtitlePath = subtitlePath;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

}
