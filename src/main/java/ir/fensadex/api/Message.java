/*
 * Gson model holding a version string and a message text.
 */
package ir.fensadex.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Message {

    /**
     * Gson matches names by case, so the JSON key must be "Ver" with a capital V.
     */
    @SerializedName("Ver")
    @Expose
    private String Ver;
    @SerializedName("message")
    @Expose
    private String message;

    public String getVer() {
        return Ver;
    }

    public void setVer(String ver) {
        this.Ver = ver;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

}
