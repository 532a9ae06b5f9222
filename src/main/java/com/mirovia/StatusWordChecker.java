package com.mirovia;

import java.util.Arrays;

public final class StatusWordChecker {
    /**
     * True only when the trailing two bytes match a known StatusWord equal to statusWord. The
     * first match in enum order wins.
     */
    public static boolean matchesStatusWord(byte[] response, StatusWord statusWord) {
        StatusWord result = null;
        if (response != null && response.length >= 2) {
            for (StatusWord sw : StatusWord.values()) {
                // single-byte status words match on SW1 only
                if (sw.bytes.length == 1 && response[response.length - 2] == sw.bytes[0] || response[response.length - 2] == sw.bytes[0] && response[response.length - 1] == sw.bytes[1]) {
                    result = sw;
                    break;
                }
            }

            // The handler gets the last two bytes even when nothing matched. A response shorter
            // than two bytes gives false.
            ApduResponseHandler.handleStatusWord(Arrays.copyOfRange(response, response.length - 2, response.length));
        }

        // A null statusWord argument always gives false.
        return result != null && result == statusWord;
    }
}
