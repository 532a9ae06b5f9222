/*
 * Holds a session id and cached bytes as public fields; clearCachedData only sets the cached bytes
 * to null.
 */
package com.mirovia;

import android.content.Context;

public class SessionState {
    public String sessionId;
    public byte[] cachedData;

    public SessionState() {
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void clearCachedData(String tablePath, Context context) {
        this.cachedData = null;
    }
}
