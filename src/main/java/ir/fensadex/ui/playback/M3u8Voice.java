package ir.fensadex.ui.playback;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one audio track entry; the keys are upper case to match the JSON names, and every
 * field stays a String, including AUTOSELECT and DEFAULT.
 */
public class M3u8Voice {

    @SerializedName("LANGUAGE")
    @Expose
    private String lANGUAGE;
    @SerializedName("NAME")
    @Expose
    private String nAME;
    @SerializedName("AUTOSELECT")
    @Expose
    private String aUTOSELECT;
    @SerializedName("DEFAULT")
    @Expose
    private String dEFAULT;
    /**
     * Kept as the raw string from the JSON; nothing here resolves it against a base address.
     */
    @SerializedName("URI")
    @Expose
    private String uRI;

    /**
     * @return The lANGUAGE
     */
    public String getLANGUAGE() {
        return lANGUAGE;
    }

    /**
     * @param lANGUAGE The LANGUAGE
     */
    public void setLANGUAGE(String lANGUAGE) {
        this.lANGUAGE = lANGUAGE;
    }

    /**
     * @return The nAME
     */
    public String getNAME() {
        return nAME;
    }

    /**
     * @param nAME The NAME
     */
    public void setNAME(String nAME) {
        this.nAME = nAME;
    }

    /**
     * @return The aUTOSELECT
     */
    public String getAUTOSELECT() {
        return aUTOSELECT;
    }

    /**
     * @param aUTOSELECT The AUTOSELECT
     */
    public void setAUTOSELECT(String aUTOSELECT) {
        this.aUTOSELECT = aUTOSELECT;
    }

    /**
     * @return The dEFAULT
     */
    public String getDEFAULT() {
        return dEFAULT;
    }

    /**
     * @param dEFAULT The DEFAULT
     */
    public void setDEFAULT(String dEFAULT) {
        this.dEFAULT = dEFAULT;
    }

    /**
     * @return The uRI
     */
    public String getURI() {
        return uRI;
    }

    /**
     * @param uRI The URI
     */
    public void setURI(String uRI) {
        this.uRI = uRI;
    }

}
