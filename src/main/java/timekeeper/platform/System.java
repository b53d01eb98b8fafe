package timekeeper.platform;

/**
 * Platform services for the timekeeper: the platform name, its audio support, the tick interval
 * of a running timer and the clock that timers measure with.
 */
public class System {

    /**
     * The platform name, the same value as <CODE>waba.sys.Settings.platform</CODE>.
     */
    public static final String platform = waba.sys.Settings.platform;

    /**
     * Sound clips can be played on this platform.
     */
    public static boolean audioSupport = true;

    /**
     * Milliseconds between ticks of a running timer, short enough that the seconds shown change on
     * time.
     */
    public static final int tickInterval = 100;

    // singleton class
    protected static System instance = new System();

    public static System getInstance() {
        return instance;
    }

    /**
     * Gets the current time of the clock that timers measure with.
     *
     * @return The time in milliseconds.
     */
    public long currentTimeMillis() {
        return java.lang.System.currentTimeMillis();
    }
}
