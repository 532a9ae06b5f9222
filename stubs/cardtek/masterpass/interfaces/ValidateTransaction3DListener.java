// Part of the stand-in for the Masterpass payment SDK (outside code, served by no registry),
// written from its callers in this project.
package cardtek.masterpass.interfaces;

import cardtek.masterpass.results.ValidateTransaction3DResult;

public interface ValidateTransaction3DListener extends ResultListener<ValidateTransaction3DResult>, VerifyUserListener {
}
