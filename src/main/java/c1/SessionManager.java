/*
 * Resets the shared UserSession fields; token becomes "", not null, so requests still carry an
 * empty token header.
 */
package c1;

import o.UserSession;

public class SessionManager {

    /**
     * Clears the in-memory session before the first login.
     */
    public static void reset() {
        UserSession.token = "";
        UserSession.deviceId = null;
        UserSession.userInfo = null;
        UserSession.vipState = 0;
    }
}
