// Part of the stand-in for the Masterpass payment SDK (outside code, served by no registry),
// written from its callers in this project.
package cardtek.masterpass.results;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetCardsResult {
    @SerializedName("Cards")
    private List<JsonObject> cards;

    public List<JsonObject> getCards() {
        return cards;
    }
}
