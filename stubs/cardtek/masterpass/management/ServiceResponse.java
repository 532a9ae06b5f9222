// Part of the stand-in for the Masterpass payment SDK (outside code, served by no registry),
// written from its callers in this project.
package cardtek.masterpass.management;

import cardtek.masterpass.response.ServiceResult;

import com.google.gson.annotations.SerializedName;

public class ServiceResponse extends ServiceResult {
    @SerializedName("Token")
    private String token;
    @SerializedName("Url3D")
    private String url3D;
    @SerializedName("Url3DSuccess")
    private String url3DSuccess;
    @SerializedName("Url3DError")
    private String url3DError;
    @SerializedName("CardUniqueId")
    private String cardUniqueId;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUrl3D() {
        return url3D;
    }

    public void setUrl3D(String url3D) {
        this.url3D = url3D;
    }

    public String getUrl3DSuccess() {
        return url3DSuccess;
    }

    public void setUrl3DSuccess(String url3DSuccess) {
        this.url3DSuccess = url3DSuccess;
    }

    public String getUrl3DError() {
        return url3DError;
    }

    public void setUrl3DError(String url3DError) {
        this.url3DError = url3DError;
    }

    public void setCardUniqueId(String cardUniqueId) {
        this.cardUniqueId = cardUniqueId;
    }
}
