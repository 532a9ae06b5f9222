// Part of the stand-in for the Masterpass payment SDK (outside code, served by no registry),
// written from its callers in this project.
package cardtek.masterpass.interfaces;

import cardtek.masterpass.results.OpenLoanUrlResult;

public interface OpenLoanUrlListener extends ResultListener<OpenLoanUrlResult> {
    /** The loan page has been requested and is loading in the web view. */
    void onPost();
}
