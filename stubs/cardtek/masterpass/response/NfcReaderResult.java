// Part of the stand-in for the Masterpass payment SDK (outside code, served by no registry),
// written from its callers in this project.
package cardtek.masterpass.response;

import cardtek.masterpass.attributes.MasterPassEditText;

/**
 * A card the reader read: the number in a MasterPassEditText, ready to be drawn on a screen.
 */
public class NfcReaderResult {
    private final MasterPassEditText cardNumber;
    private final int expireMonth;
    private final int expireYear;

    public NfcReaderResult(MasterPassEditText cardNumber, int expireMonth, int expireYear) {
        this.cardNumber = cardNumber;
        this.expireMonth = expireMonth;
        this.expireYear = expireYear;
    }

    public MasterPassEditText getCardNumber() {
        return cardNumber;
    }

    /** The first six digits of the card number. */
    public String getIssuerIdentificationNumber() {
        String digits = cardNumber.getText().toString().replace(" ", "");
        return digits.substring(0, Math.min(6, digits.length()));
    }

    public int getExpireMonth() {
        return expireMonth;
    }

    public int getExpireYear() {
        return expireYear;
    }
}
