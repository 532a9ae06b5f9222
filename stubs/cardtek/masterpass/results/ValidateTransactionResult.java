// Part of the stand-in for the Masterpass payment SDK (outside code, served by no registry),
// written from its callers in this project.
package cardtek.masterpass.results;

import com.google.gson.annotations.SerializedName;

public class ValidateTransactionResult {
    @SerializedName("RefNo")
    private String refNo;
    @SerializedName("Token")
    private String token;
    @SerializedName("CardUniqueId")
    private String cardUniqueId;

    public void setRefNo(String refNo) {
        this.refNo = refNo;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setCardUniqueId(String cardUniqueId) {
        this.cardUniqueId = cardUniqueId;
    }
}
