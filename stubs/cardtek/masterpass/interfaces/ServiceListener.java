// Part of the stand-in for the Masterpass payment SDK (outside code, served by no registry),
// written from its callers in this project.
package cardtek.masterpass.interfaces;

import cardtek.masterpass.response.InternalError;
import cardtek.masterpass.response.ServiceError;

/**
 * What every call's listener hears when the call fails: the server's error, or an error inside
 * the SDK (the server could not be reached, an answer could not be read).
 */
public interface ServiceListener {
    void onServiceError(ServiceError serviceError);

    void onInternalError(InternalError internalError);
}
