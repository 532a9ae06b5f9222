package com.mirovia;

import android.util.Log;

/**
 * Reports the status word (SW1 SW2) at the end of a card's APDU response.
 */
public final class ApduResponseHandler {
    private ApduResponseHandler() {
    }

    public static void handleStatusWord(byte[] statusWord) {
        String hex = String.format("%02X%02X", statusWord[0], statusWord[1]);
        for (StatusWord sw : StatusWord.values()) {
            if (sw.bytes[0] == statusWord[0] && (sw.bytes.length == 1 || sw.bytes[1] == statusWord[1])) {
                Log.d("ApduResponse", hex + ": " + sw.description);
                return;
            }
        }
        Log.w("ApduResponse", hex + ": unknown status word");
    }
}
