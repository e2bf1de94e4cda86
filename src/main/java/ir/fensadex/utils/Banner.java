/*
 * Gson model of one banner from the index response. UtilMethods.getBannersFromIndex builds one
 * from each object in a "banners" array. Each field maps the JSON key named in its
 * @SerializedName, and title, subtitle and label each come in _fa and _en forms. Fields absent
 * from the JSON stay null, including the Boolean flags in Extra, so callers must check them before
 * unboxing.
 */
package ir.fensadex.utils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Banner {

    /**
     * Banner kind as sent. Nothing in this class interprets it.
     */
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("extra")
    @Expose
    private Extra extra;
    /**
     * Keeps the JSON key's underscore in its field and accessor names, unlike the other fields.
     */
    @SerializedName("color_class")
    @Expose
    private String color_class;
    /**
     * Image location as sent. UtilMethods.getConvertedImagePath can append a size segment to paths
     * like this one.
     */
    @SerializedName("image_path")
    @Expose
    private String imagePath;
    @SerializedName("url")
    @Expose
    private String url;
    @SerializedName("title_fa")
    @Expose
    private String titleFa;
    @SerializedName("title_en")
    @Expose
    private String titleEn;
    @SerializedName("subtitle_fa")
    @Expose
    private String subtitleFa;
    @SerializedName("subtitle_en")
    @Expose
    private String subtitleEn;
    @SerializedName("label_fa")
    @Expose
    private String labelFa;
    @SerializedName("label_en")
    @Expose
    private String labelEn;


    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Extra getExtra() {
        return extra;
    }

    public void setExtra(Extra extra) {
        this.extra = extra;
    }

    public String getColor_class() {
        return color_class;
    }

    public void setColor_class(String color_class) {
        this.color_class = color_class;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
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

    public String getSubtitleFa() {
        return subtitleFa;
    }

    public void setSubtitleFa(String subtitleFa) {
        this.subtitleFa = subtitleFa;
    }

    public String getSubtitleEn() {
        return subtitleEn;
    }

    public void setSubtitleEn(String subtitleEn) {
        this.subtitleEn = subtitleEn;
    }

    public String getLabelFa() {
        return labelFa;
    }

    public void setLabelFa(String labelFa) {
        this.labelFa = labelFa;
    }

    public String getLabelEn() {
        return labelEn;
    }

    public void setLabelEn(String labelEn) {
        this.labelEn = labelEn;
    }


    /**
     * Holds the nested "extra" object. Its flags are Boolean objects, so a missing key gives null
     * rather than false.
     */
    public class Extra {
        @SerializedName("autoplay")
        @Expose
        private Boolean autoplay;
        @SerializedName("mute")
        @Expose
        private Boolean mute;
        @SerializedName("loop")
        @Expose
        private Boolean loop;

        public Boolean getAutoplay() {
            return autoplay;
        }

        public void setAutoplay(Boolean autoplay) {
            this.autoplay = autoplay;
        }

        public Boolean getMute() {
            return mute;
        }

        public void setMute(Boolean mute) {
            this.mute = mute;
        }

        public Boolean getLoop() {
            return loop;
        }

        public void setLoop(Boolean loop) {
            this.loop = loop;
        }

    }
}
