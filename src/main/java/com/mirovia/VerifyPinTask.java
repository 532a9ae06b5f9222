/*
 * Performs one verify-PIN call as a Runnable and reports the outcome to a VerifyMPinListener. run
 * builds a VerifyPinRequest with service.d as msisdn, passes it with the path "/verifyPin" to
 * service.a.a and parses the returned text. A ServiceResponse is kept in the static n.h, and its
 * RefNo, ResponseCode and ResponseDesc go to onVerifyUser as a ServiceResult. A ServiceError goes
 * to onServiceError, and any exception inside run becomes an InternalError.
 */
package com.mirovia;

import cardtek.masterpass.interfaces.VerifyMPinListener;
import cardtek.masterpass.management.ServiceResponse;
import cardtek.masterpass.management.n;
import cardtek.masterpass.response.InternalError;
import cardtek.masterpass.response.ServiceError;
import cardtek.masterpass.response.ServiceResult;
import cardtek.masterpass.util.InternalErrorCodes;

public class VerifyPinTask implements Runnable {
    public final n service;
    public final String token;
    public final String referenceNo;
    public final VerifyMPinListener listener;

    @Override
    public void run() {
        try {
            VerifyPinRequest request = new VerifyPinRequest(this.token, this.service.d, this.referenceNo);
            Object response = request.parseResponse(this.service.a.a(request, "/verifyPin"));

            if (response instanceof ServiceResponse) {
                // n.h is static, so this value replaces whatever any earlier successful call
                // stored, including one from UpdateUserTask.
                n.h = (ServiceResponse) response;
                ServiceResult res = new ServiceResult();
                res.setRefNo(n.h.getRefNo());
                res.setResponseCode(n.h.getResponseCode());
                res.setResponseDesc(n.h.getResponseDesc());
                this.listener.onVerifyUser(res);
            } else if (response instanceof ServiceError) {
                listener.onServiceError((ServiceError) response);
            } else if (response instanceof InternalError) {
                listener.onInternalError((InternalError) response);
            }
        } catch (Exception e) {
            InternalError internalError = new InternalError();

            // A ServiceException maps to E001 with its own message, falling back to E001's
            // description when that message is empty. Any other exception maps to E000.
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

            // The listener hears of the failure before the stack trace is printed, on the thread
            // that executes this task.
            listener.onInternalError(internalError);
            e.printStackTrace();
        }
    }

    public VerifyPinTask(n service, String token, String referenceNo, VerifyMPinListener listener) {
        this.service = service;
        this.token = token;
        this.referenceNo = referenceNo;
        this.listener = listener;
    }
}
