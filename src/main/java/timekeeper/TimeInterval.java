package timekeeper;

/**
 * Measures an interval of time.
 * 
 * Contains special formatting functions to display time
 * in minutes and seconds.
 *
 */
public class TimeInterval {

    private int timeMillis; //!< The time elapsed in milliseconds.

    /**
     * Constructs a <CODE>TimeInterval</CODE> object based on minutes and seconds.
     *
     * @param minutes The number of minutes.
     * @param seconds The number of seconds.
     */
    public TimeInterval(int minutes, int seconds) {
        // For example, (2, 30) gives 150000 ms. Large minute counts overflow int.
        this.timeMillis = minutes * 60 *1000 + seconds * 1000;
    }

    /**
     * Constructs a <CODE>TimeInterval</CODE> object.
     *
     * @param timeMillis The number of milliseconds in this interval.
     */
    public TimeInterval(int timeMillis) {
        this.timeMillis = timeMillis;
    }

    /**
     * Gets the time in the interval.
     *
     * @return The time in the interval.
     * @see getMinutes, getSeconds, getMillis
     */
    public int getTime() {
        return timeMillis;
    }

    /**
     * Gets the time in minutes of this interval.
     *
     * @return The number of minutes elapsed in this interval.
     * @see getSeconds, getMillis
     */
    public int getMinutes() {
        // Integer division truncates, e.g. 150000 gives 2. Java division keeps the sign, so -1500
        // gives 0.
        return timeMillis / (60 * 1000);
    }

    /**
     * Gets the time in seconds (remaining after the minutes) of this interval.
     *
     * @return The number of seconds elapsed in this interval.
     * @see getMinutes, getMillis
     */
    public int getSeconds() {
        // Seconds past the whole minutes, e.g. 150000 gives 30. For -1500 this gives -1.
        return ((timeMillis % (60 * 1000)) / 1000);
    }


    /**
     * Gets the time in milliseconds (remaining after the seconds) of this interval.
     *
     * @return The number of milliseconds elapsed in this interval.
     * @see getMinutes, getSeconds
     */
    public int getMillis() {
        // For example, 150500 gives 500.
        return timeMillis % 1000;
    }

    /**
     * Adds another time interval to this one.
     *
     * @param add The time interval to add.
     * @return A <CODE>TimeInterval</CODE> object describing the sum.
     */
    public TimeInterval add(TimeInterval add) {
        // Returns a new object; neither operand is changed.
        return new TimeInterval(timeMillis + add.timeMillis);
    }

    /**
     * The argument must be a TimeInterval; anything else throws ClassCastException.
     */
    public int compareTo(Object ref) {
        if (this.timeMillis == ((TimeInterval)ref).timeMillis)
            return 0;
        else {
            if (this.timeMillis < ((TimeInterval)ref).timeMillis)
                return -1;
            else
                return 1;
        }
    }

}
