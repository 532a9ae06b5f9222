// Part of the stand-in for the Masterpass payment SDK (outside code, served by no registry),
// written from its callers in this project.
package cardtek.masterpass.util;

public enum InternalErrorCodes {
    E000("An unexpected error occurred."),
    E001("The payment service could not be reached.");

    private final String value;

    InternalErrorCodes(String value) {
        this.value = value;
    }

    public String getName() {
        return name();
    }

    public String getValue() {
        return value;
    }
}
