// Stand-in for the Waba platform: the device settings, filled in by waba.applet.Applet.main.
package waba.sys;

public class Settings {
    /** This stand-in is the Java platform. */
    public static String platform = "Java";
    public static int screenWidth, screenHeight;
    public static boolean isColor;
    public static byte uiStyle;

    public static void setUIStyle(byte style) {
        uiStyle = style;
    }
}
