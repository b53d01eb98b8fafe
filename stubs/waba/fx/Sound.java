// Stand-in for the Waba platform: the device's speaker. It plays nothing; each sound prints one
// line on standard output that names it.
package waba.fx;

public class Sound {
    public static void midiTone(int note, int millis) {
        System.out.println("Sound.midiTone " + note + " " + millis);
    }

    public static void beep() {
        System.out.println("Sound.beep");
    }
}
