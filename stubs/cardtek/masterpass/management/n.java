// Part of the stand-in for the Masterpass payment SDK (outside code, served by no registry),
// written from its callers in this project.
package cardtek.masterpass.management;

/**
 * The SDK's service core, as com.mirovia's tasks use it: a is the transport to the payment server,
 * d the user's msisdn, and h the last answer that asked for a further verification step.
 */
public class n {
    public static ServiceResponse h;

    public final ServiceClient a;
    public final String d;

    public n(String serverUrl, String msisdn) {
        this.a = new ServiceClient(serverUrl);
        this.d = msisdn;
    }
}
