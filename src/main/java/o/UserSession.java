/*
 * Static fields shared across the whole process; token starts as the empty string rather than
 * null, deviceId and userInfo stay null until they are assigned, and vipState starts at 0, which
 * is not a member.
 */
package o;

import com.dradadex.phcle.bean.UserInfo;

/**
 * The in-memory session of the logged-in user.
 */
public class UserSession {
    public static String token = "";
    public static String deviceId;
    public static UserInfo userInfo;
    /** 2 = member. */
    public static int vipState;
}
