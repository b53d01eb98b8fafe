// Stand-in for the Waba platform: the device's virtual machine services.
package waba.sys;

public class Vm {
    private static int autoOff = 120; // seconds before the device turns itself off

    /** Sets the auto-off time and returns the previous one. */
    public static int setDeviceAutoOff(int seconds) {
        int old = autoOff;
        autoOff = seconds;
        return old;
    }

    /** A desktop has no hardware keys to intercept. */
    public static void interceptSystemKeys(int keys) {
    }
}
