/*
 * Holds process-wide static values; nothing here saves them, so they go back to their initial
 * values when the process restarts.
 */
package e1;

/**
 * Settings read across the app, and the kind of the active network.
 */
public class NetworkType {
    /** 1: the device serial is read once the user agrees. */
    public static int channelMode = 0;
    public static String deviceSerial;
    /** 1: the app's own member offers are shown. */
    public static int appConfigMode = 0;
    /** The active network's kind, as recorded by NetworkUtils.isNetworkAvailable. */
    public static String type = "";
}
