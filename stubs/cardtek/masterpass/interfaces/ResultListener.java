// Part of the stand-in for the Masterpass payment SDK (outside code, served by no registry),
// written from its callers in this project.
package cardtek.masterpass.interfaces;

/**
 * A listener of a call whose success carries a result.
 */
public interface ResultListener<R> extends ServiceListener {
    void onSuccess(R result);
}
