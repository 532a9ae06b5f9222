// Part of the stand-in for the Masterpass payment SDK (outside code, served by no registry),
// written from its callers in this project.
package cardtek.masterpass.attributes;

public interface PageLoadListener {
    void onPageStartLoad();

    void onPageFinishLoad();
}
