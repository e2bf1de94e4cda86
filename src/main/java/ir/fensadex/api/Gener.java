/*
 * Gson model of a genre, with each field mapped to its JSON key by @SerializedName and @Expose.
 */
package ir.fensadex.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Gener {
    @SerializedName("id")
    @Expose
    private String id;
    /**
     * The JSON key is "name", held here as nameFa.
     */
    @SerializedName("name")
    @Expose
    private String nameFa;
    @SerializedName("name_en")
    @Expose
    private String nameEn;
    @SerializedName("color_class")
    @Expose
    private String colorClass;

    public Gener(){}
    /**
     * This constructor leaves nameEn and colorClass null.
     */
    public Gener(String id, String nameFa) {
        this.id = id;
        this.nameFa = nameFa;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNameFa() {
        return nameFa;
    }

    public void setNameFa(String nameFa) {
        this.nameFa = nameFa;
    }

    public String getColorClass() {
        return colorClass;
    }

    public void setColorClass(String colorClass) {
        this.colorClass = colorClass;
    }

    public String getNameEn() {
        return nameEn;
    }

    public void setNameEn(String nameEn) {
        this.nameEn = nameEn;
    }
}
