package timekeeper;

/**
 * The <CODE>CountdownTimer</CODE> class extends the <CODE>ElapsedTimer</CODE> class
 * by adding a maximum time limit for the timer.
 *
 * @see ElapsedTimer
 *
 */
public class CountdownTimer extends ElapsedTimer {

    private int maxTime; //!< Total time to count down from, in milliseconds.

    /**
     * Constructs a <CODE>CountdownTimer</CODE> object with no limit.
     */
    public CountdownTimer() {
        super();
        // A limit of 0 makes getRemaining always report 0.
        maxTime = 0;
    }

    /**
     * Constructs a <CODE>CountdownTimer</CODE> object based on a time interval.
     *
     * @param maxTime The total countdown time.
     */
    public CountdownTimer(TimeInterval maxTime) {
        super();
        setMaxTime(maxTime);
    }

    /**
     * Constructs a <CODE>CountdownTimer</CODE> object based on minutes and seconds.
     *
     * @param maxMinutes Total minutes to count down from.
     * @param maxSeconds Total seconds to count down from.
     */
    public CountdownTimer(int maxMinutes, int maxSeconds) {
        super();
        setMaxTime(maxMinutes, maxSeconds);
    }

    /**
     * Gets the total timer runtime limit.
     *
     * @return Total timer runtime limit.
     */
    public TimeInterval getMaxTime() {
        return new TimeInterval(maxTime);
    }

    /**
     * Sets the total timer runtime limit.
     *
     * @param maxTime Total timer runtime limit.
     */
    public void setMaxTime(TimeInterval maxTime) {
        this.maxTime = maxTime.getTime();
        // Ticks so listeners see the new limit at once.
        tick();
    }

    /**
     * Sets the total timer runtime limit.
     *
     * @param maxMinutes Total minutes to count down from.
     * @param maxSeconds Total seconds to count down from.
     */
    public void setMaxTime(int maxMinutes, int maxSeconds) {
        // The limit is computed in milliseconds, e.g. (2, 30) gives 150000.
        this.maxTime = new TimeInterval(maxMinutes, maxSeconds).getTime();
        tick();
    }

    /**
     * Gets the amount of time remaining in the timer.
     *
     * @param update If <CODE>true</CODE>, the timer will tick and notify the specified update time
     * to all registered listeners.  Use non-updating calls for high-speed access inside
     * onTimerTick.
     */
    public TimeInterval getRemaining(boolean update){
        // Uses the elapsed time from the last tick when update is false, so this is safe to call
        // inside onTimerTick.
        int remaining = maxTime - getElapsed(update).getTime();
        // Clamps so an overrun reads as zero, e.g. a 60000 ms limit after 61500 ms elapsed gives
        // 0.
        if (remaining <= 0)
            remaining = 0;
        if (update)
            tick();
        return new TimeInterval(remaining);
    }

}
