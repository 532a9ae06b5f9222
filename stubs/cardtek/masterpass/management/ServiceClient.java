// Part of the stand-in for the Masterpass payment SDK (outside code, served by no registry),
// written from its callers in this project.
package cardtek.masterpass.management;

import com.google.gson.Gson;
import com.mirovia.ServiceException;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * The transport of the service core: posts a request as JSON (its SerializedName keys are the wire
 * names) to the server URL + path and returns the answer's body.
 */
public class ServiceClient {
    private static final Gson GSON = new Gson();

    private final String serverUrl;

    public ServiceClient(String serverUrl) {
        this.serverUrl = serverUrl;
    }

    /**
     * Throws ServiceException when the server can't be reached or answers with an error status.
     */
    public String a(Object request, String path) throws ServiceException {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(serverUrl + path).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(30000);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(GSON.toJson(request).getBytes(StandardCharsets.UTF_8));
            }
            int status = connection.getResponseCode();
            if (status >= 400) {
                throw new ServiceException("The payment service answered " + status + " for " + path);
            }
            try (InputStream in = connection.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            throw new ServiceException("The payment service could not be reached: " + e.getMessage());
        }
    }
}
