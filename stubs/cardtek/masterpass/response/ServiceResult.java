// Part of the stand-in for the Masterpass payment SDK (outside code, served by no registry),
// written from its callers in this project.
package cardtek.masterpass.response;

import com.google.gson.annotations.SerializedName;

/**
 * The reference number, code and description of an answer; a further step (ServiceResponse) and
 * an error (ServiceError) carry more.
 */
public class ServiceResult {
    @SerializedName("RefNo")
    private String refNo;
    @SerializedName("ResponseCode")
    private String responseCode;
    @SerializedName("ResponseDesc")
    private String responseDesc;

    public String getRefNo() {
        return refNo;
    }

    public void setRefNo(String refNo) {
        this.refNo = refNo;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public String getResponseDesc() {
        return responseDesc;
    }

    public void setResponseDesc(String responseDesc) {
        this.responseDesc = responseDesc;
    }
}
