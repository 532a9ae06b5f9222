// Part of the stand-in for the Masterpass payment SDK (outside code, served by no registry),
// written from its callers in this project.
package cardtek.masterpass.response;

import com.google.gson.annotations.SerializedName;

public class ServiceError extends ServiceResult {
    @SerializedName("InternalResponseCode")
    private String internalRespCode;
    @SerializedName("InternalResponseMessage")
    private String internalRespDesc;
    @SerializedName("CardUniqueId")
    private String cardUniqueId;

    public void setInternalRespCode(String internalRespCode) {
        this.internalRespCode = internalRespCode;
    }

    public void setInternalRespDesc(String internalRespDesc) {
        this.internalRespDesc = internalRespDesc;
    }

    public void setCardUniqueId(String cardUniqueId) {
        this.cardUniqueId = cardUniqueId;
    }
}
