/*
 * Performs one update-user call as a Runnable and reports the outcome to an UpdateUserListerner.
 * run builds an UpdateUserRequest with service.d as msisdn, passes it with the path "/updateUser"
 * to service.a.a and parses the returned text. A ServiceResponse is stored in the static n.h and
 * reduced to a ServiceResult for onVerifyUser. A ServiceError goes to onServiceError, and any
 * exception inside run becomes an InternalError for onInternalError.
 */
package com.mirovia;

import cardtek.masterpass.interfaces.UpdateUserListerner;
import cardtek.masterpass.management.ServiceResponse;
import cardtek.masterpass.management.n;
import cardtek.masterpass.response.InternalError;
import cardtek.masterpass.response.ServiceError;
import cardtek.masterpass.response.ServiceResult;
import cardtek.masterpass.util.InternalErrorCodes;
import cardtek.masterpass.util.ValueType;

public class UpdateUserTask implements Runnable {
  public final n service;
  public final String token;
  public final String oldValue;
  public final String newValue;
  public final ValueType valueType;
  public final String referenceNo;
  public final UpdateUserListerner listener;

  @Override
  public void run() {
    try {
      UpdateUserRequest request = new UpdateUserRequest(this.token, this.service.d, this.oldValue, this.newValue, this.valueType, this.referenceNo);
      Object response = request.parseResponse(this.service.a.a(request, "/updateUser"));
      if (response instanceof ServiceResponse) {
        // n.h is static, so each successful call replaces whatever an earlier call stored there.
        // The listener's copy carries only RefNo, ResponseCode and ResponseDesc.
        n.h = (ServiceResponse)response;
        ServiceResult res = new ServiceResult();
        res.setRefNo(n.h.getRefNo());
        res.setResponseCode(n.h.getResponseCode());
        res.setResponseDesc(n.h.getResponseDesc());
        this.listener.onVerifyUser(res);
      } else if (response instanceof ServiceError) {
        this.listener.onServiceError((ServiceError)response);
      } else if (response instanceof InternalError) {
        this.listener.onInternalError((InternalError)response);
      }
    } catch (Exception e) {
      InternalError internalError = new InternalError();
      // A ServiceException maps to code E001 with its own message, or E001's description when that
      // message is empty. Every other exception maps to E000.
      if (e instanceof ServiceException) {
        internalError.setErrorCode(InternalErrorCodes.E001.getName());
        if (!e.getMessage().isEmpty()) {
          internalError.setErrorDesc(e.getMessage());
        } else {
          internalError.setErrorDesc(InternalErrorCodes.E001.getValue());
        }
      } else {
        internalError.setErrorCode(InternalErrorCodes.E000.getName());
        internalError.setErrorDesc(InternalErrorCodes.E000.getValue());
      }

      // The listener is called inside run, so it runs on whatever thread executes this task.
      this.listener.onInternalError(internalError);
      e.printStackTrace();
    }
  }

  public UpdateUserTask(n service, String token, String oldValue, String newValue, ValueType valueType, String referenceNo, UpdateUserListerner listener) {
    this.service = service;
    this.token = token;
    this.oldValue = oldValue;
    this.newValue = newValue;
    this.valueType = valueType;
    this.referenceNo = referenceNo;
    this.listener = listener;
  }
}
