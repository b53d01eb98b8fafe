// Stand-in for the Waba platform: conversions.
package waba.sys;

public class Convert {
    public static String toString(int i) {
        return String.valueOf(i);
    }
}
