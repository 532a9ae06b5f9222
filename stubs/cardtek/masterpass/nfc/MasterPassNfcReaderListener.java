// Part of the stand-in for the Masterpass payment SDK (outside code, served by no registry),
// written from its callers in this project.
package cardtek.masterpass.nfc;

import cardtek.masterpass.response.InternalError;
import cardtek.masterpass.response.NfcReaderResult;

public interface MasterPassNfcReaderListener {
    void onCardReadSuccess(NfcReaderResult nfcReaderResult);

    void onCardReadFail();

    void onInternalError(InternalError internalError);
}
