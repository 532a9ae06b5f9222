// Part of the stand-in for the Masterpass payment SDK (outside code, served by no registry),
// written from its callers in this project.
package cardtek.masterpass.results;

import com.google.gson.annotations.SerializedName;

public class ResendOtpResult {
    @SerializedName("MaskedPan")
    private String maskedPan;

    public String getMaskedPan() {
        return maskedPan;
    }
}
