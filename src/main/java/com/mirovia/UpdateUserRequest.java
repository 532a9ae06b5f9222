/*
 * Holds the fields of an update-user call under the JSON names set by the Gson annotations, and
 * turns the service's JSON reply into a result object. parseResponse walks Data.Body, requires
 * Fault.Detail.ServiceFaultDetail, and returns a ServiceResponse when that detail holds a usable
 * Token, otherwise a ServiceError built from the same detail. UpdateUserTask builds one of these,
 * sends it and hands the reply text to parseResponse.
 */
package com.mirovia;

import cardtek.masterpass.management.ServiceResponse;
import cardtek.masterpass.response.ServiceError;
import cardtek.masterpass.util.ValueType;

import com.google.gson.annotations.SerializedName;

import org.json.JSONObject;

public class UpdateUserRequest {
    @SerializedName("token")
    public String token;
    @SerializedName("msisdn")
    public String msisdn;
    @SerializedName("oldValue")
    public String oldValue;
    /**
     * Serialized under the key theNewValue, not newValue.
     */
    @SerializedName("theNewValue")
    public String newValue;
    @SerializedName("valueType")
    public String valueType;
    @SerializedName("referenceNo")
    public String referenceNo;

    public UpdateUserRequest(String token, String msisdn, String oldValue, String newValue, ValueType valueType, String referenceNo) {
        this.token = token;
        this.msisdn = msisdn;
        this.oldValue = oldValue;
        this.newValue = newValue;
        // The enum constant's name is stored; a null ValueType throws a NullPointerException here.
        this.valueType = valueType.name();
        this.referenceNo = referenceNo;
    }

    public Object parseResponse(String response) throws Exception {
        JSONObject responseJson = new JSONObject(response);

        // A reply carries the transaction body, the fault detail or both. Only the fault detail is
        // read here, so the transaction body may be absent; a Response without it still throws.
        JSONObject body = responseJson.getJSONObject("Data").getJSONObject("Body");
        if (body.has("Response")) {
            body.getJSONObject("Response")
                    .getJSONObject("Result")
                    .getJSONObject("TransactionBody");
        }

        // throws when the response has no fault detail
        JSONObject serviceFaultDetail = body
                .getJSONObject("Fault")
                .getJSONObject("Detail")
                .getJSONObject("ServiceFaultDetail");

        // A Token counts only when it is present, not empty and not the text "null". For example,
        // Token "null" falls to the ServiceError branch. Both branches call getString for RefNo,
        // ResponseCode and ResponseDesc, which throws when a key is missing.
        if (serviceFaultDetail.has("Token") && !serviceFaultDetail.getString("Token").equals("null") && !serviceFaultDetail.getString("Token").equals("")) {
            ServiceResponse serviceResponse = new ServiceResponse();
            serviceResponse.setRefNo(serviceFaultDetail.getString("RefNo"));
            serviceResponse.setToken(serviceFaultDetail.getString("Token"));
            serviceResponse.setResponseCode(serviceFaultDetail.getString("ResponseCode"));
            serviceResponse.setResponseDesc(serviceFaultDetail.getString("ResponseDesc"));

            // The Url3D fields are optional and copied only when the detail has them.
            if (serviceFaultDetail.has("Url3D")) {
                serviceResponse.setUrl3D(serviceFaultDetail.getString("Url3D"));
            }

            if (serviceFaultDetail.has("Url3DSuccess")) {
                serviceResponse.setUrl3DSuccess(serviceFaultDetail.getString("Url3DSuccess"));
            }

            if (serviceFaultDetail.has("Url3DError")) {
                serviceResponse.setUrl3DError(serviceFaultDetail.getString("Url3DError"));
            }

            return serviceResponse;
        } else {
            ServiceError serviceError = new ServiceError();
            serviceError.setRefNo(serviceFaultDetail.getString("RefNo"));
            serviceError.setResponseCode(serviceFaultDetail.getString("ResponseCode"));
            serviceError.setResponseDesc(serviceFaultDetail.getString("ResponseDesc"));

            // The internal code and message are optional and set only when present.
            if (serviceFaultDetail.has("InternalResponseCode")) {
                serviceError.setInternalRespCode(serviceFaultDetail.getString("InternalResponseCode"));
            }

            if (serviceFaultDetail.has("InternalResponseMessage")) {
                serviceError.setInternalRespDesc(serviceFaultDetail.getString("InternalResponseMessage"));
            }

            return serviceError;
        }
    }
}
