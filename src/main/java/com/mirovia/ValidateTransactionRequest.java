/*
 * Holds a validation code, its reference number and a request reference, and turns the JSON reply
 * into one of three result types. Unlike the other request parsers shown, it reads a missing
 * Response or Fault as an empty object. It then takes the first branch that applies: a
 * TransactionBody with a non-empty RefNo gives a ValidateTransactionResult, a fault detail with a
 * non-empty Token gives a ServiceResponse, and anything else gives a ServiceError.
 */
package com.mirovia;

import cardtek.masterpass.management.ServiceResponse;
import cardtek.masterpass.response.ServiceError;
import cardtek.masterpass.results.ValidateTransactionResult;

import com.google.gson.annotations.SerializedName;

import org.json.JSONObject;

public class ValidateTransactionRequest {
    @SerializedName("validationCode")
    public String validationCode;
    @SerializedName("validationRefNo")
    public String validationRefNo;
    @SerializedName("referenceNo")
    public String referenceNo;

    public ValidateTransactionRequest(String validationCode, String validationRefNo, String referenceNo) {
        this.validationCode = validationCode;
        this.validationRefNo = validationRefNo;
        this.referenceNo = referenceNo;
    }

    public Object parseResponse(String response) throws Exception {
        JSONObject responseJson = new JSONObject(response);
        // A reply carries the transaction body, the fault detail or both; an absent one reads as
        // empty.
        JSONObject body = responseJson.getJSONObject("Data").getJSONObject("Body");
        JSONObject result = !body.has("Response") ? new JSONObject() : body
                .getJSONObject("Response")
                .getJSONObject("Result")
                .getJSONObject("TransactionBody");

        JSONObject serviceFaultDetail = !body.has("Fault") ? new JSONObject() : body
                .getJSONObject("Fault")
                .getJSONObject("Detail")
                .getJSONObject("ServiceFaultDetail");

        // Success is tested first, so a reply with both a body RefNo and a fault detail yields the
        // ValidateTransactionResult. The body must then also hold Token, or getString throws.
        if (result.has("RefNo") && !result.getString("RefNo").equals("")) {
            ValidateTransactionResult validateTransactionResult = new ValidateTransactionResult();
            validateTransactionResult.setRefNo(result.getString("RefNo"));
            validateTransactionResult.setToken(result.getString("Token"));
            if (result.has("CardUniqueId")) {
                validateTransactionResult.setCardUniqueId(result.getString("CardUniqueId"));
            }
            return validateTransactionResult;
        } else if (serviceFaultDetail.has("Token") && !serviceFaultDetail.getString("Token").equals("")) {
            ServiceResponse serviceResponse = new ServiceResponse();
            serviceResponse.setRefNo(serviceFaultDetail.getString("RefNo"));
            serviceResponse.setToken(serviceFaultDetail.getString("Token"));
            serviceResponse.setResponseCode(serviceFaultDetail.getString("ResponseCode"));
            serviceResponse.setResponseDesc(serviceFaultDetail.getString("ResponseDesc"));

            if (serviceFaultDetail.has("Url3D")) {
                serviceResponse.setUrl3D(serviceFaultDetail.getString("Url3D"));
            }

            if (serviceFaultDetail.has("Url3DSuccess")) {
                serviceResponse.setUrl3DSuccess(serviceFaultDetail.getString("Url3DSuccess"));
            }

            if (serviceFaultDetail.has("Url3DError")) {
                serviceResponse.setUrl3DError(serviceFaultDetail.getString("Url3DError"));
            }

            // CardUniqueId is optional on all three branches and copied only when present.
            if (serviceFaultDetail.has("CardUniqueId")) {
                serviceResponse.setCardUniqueId(serviceFaultDetail.getString("CardUniqueId"));
            }

            return serviceResponse;
        } else {
            // This branch is also reached when both parts are absent. serviceFaultDetail is then
            // the empty object, so getString("RefNo") throws. For example, a Body of {} raises an
            // exception instead of returning an error.
            ServiceError serviceError = new ServiceError();
            serviceError.setRefNo(serviceFaultDetail.getString("RefNo"));
            serviceError.setResponseCode(serviceFaultDetail.getString("ResponseCode"));
            serviceError.setResponseDesc(serviceFaultDetail.getString("ResponseDesc"));

            if (serviceFaultDetail.has("InternalResponseCode")) {
                serviceError.setInternalRespCode(serviceFaultDetail.getString("InternalResponseCode"));
            }

            if (serviceFaultDetail.has("InternalResponseMessage")) {
                serviceError.setInternalRespDesc(serviceFaultDetail.getString("InternalResponseMessage"));
            }

            if (serviceFaultDetail.has("CardUniqueId")) {
                serviceError.setCardUniqueId(serviceFaultDetail.getString("CardUniqueId"));
            }

            return serviceError;
        }
    }
}
