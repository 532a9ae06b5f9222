// Part of the stand-in for the Masterpass payment SDK (outside code, served by no registry),
// written from its callers in this project.
package cardtek.masterpass.interfaces;

import cardtek.masterpass.response.ServiceResult;

/**
 * A listener of a call that the server may answer with a further verification step (OTP, 3D).
 */
public interface VerifyUserListener extends ServiceListener {
    void onVerifyUser(ServiceResult serviceResult);
}
