// Part of the stand-in for the Masterpass payment SDK (outside code, served by no registry),
// written from its callers in this project.
package cardtek.masterpass.results;

public class ValidateTransaction3DResult {
    private final String token;

    public ValidateTransaction3DResult(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
