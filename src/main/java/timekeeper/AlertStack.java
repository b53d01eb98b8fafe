package timekeeper;

import waba.util.IntVector;
import waba.util.Vector;

/**
 * An <CODE>AlertStack</CODE> generates alerts at pre-defined time intervals.
 * 
 * @see TimerListener
 *
 */
public class AlertStack implements TimerListener {

    /**
     * Alert times in milliseconds of remaining time, kept ascending so the top holds the largest
     * time, which a countdown reaches first.
     */
    private IntVector alertMillis = new IntVector(); //!< The time-based stack.
    private TimeInterval alertTime = null; //!< Time of the current alert.

    //! Listeners<\A> that will receive notification when an alert is generated.
    Vector observers = new Vector();

    /**
     * Pushes a value onto the top of the alert stack.
     * 
     * @param millis Time of the alert in milliseconds.
     */
    public void push(int millis) {
        // Duplicate times are ignored, so a time added by two rules alerts only once.
        if (alertMillis.indexOf(millis) < 0) {
            // A time below the top is pushed and then re-sorted so the largest stays on top; a
            // larger time can simply go on top.
            if (millis < alertMillis.peek()) {
                alertMillis.push(millis);
                alertMillis.qsort();
            }
            else
                alertMillis.push(millis);
        }
    }

    /**
     * Pops a value off the top of the alert stack.
     *
     * @return Time of the previous alert.
     */
    public int pop() {
        return alertMillis.pop();
    }

    /**
     * Gets value at top of alert stack without removing it.
     *
     * @return Time of the next alert.
     */
    public int peek() {
        return alertMillis.peek();
    }

    /**
     * Gets the time of the next alert.
     *
     * @return Time interval to the next alert.
     */
    public TimeInterval getNext() {
        return new TimeInterval(peek());
    }

    /**
     * Gets the time of the current alert.
     *
     * @return Gets the time interval for the current alert, or <CODE>null</CODE> if no alert has been generated yet.
     */
    public TimeInterval getAlertTime() {
        return alertTime;
    }

    /**
     * Only alert times are removed; listeners and the last reported alert time are kept.
     */
    public void clear() {
        alertMillis.removeAllElements();
    }

    // From TimerListener
    public void onTimerTick(ElapsedTimer timer) {
        // Only a CountdownTimer may drive an alert stack.
        CountdownTimer ctimer = (CountdownTimer)timer;
        int remaining = ctimer.getRemaining(false).getTime();
        if (remaining <= peek()) {
            // Got an alert. Have to loop here in case the alertStack
            // contains two alerts at the same time.
            int lastAlert = pop();
            while (remaining <= peek()) {
                lastAlert = pop();
            }
            // Reports the last, smallest time popped. With {30000, 60000} and 25000 ms remaining,
            // both are popped and the reported time is 30000.
            alertTime = new TimeInterval(lastAlert); // The time of the alert.
            // Notify listeners.
            for (int i = 0; i < observers.size(); i++)
                ((AlertListener)(observers.items[i])).onAlert(this);
        }
    }

    /**
     * Adds a listener that will receive notification of alert events.
     *
     * @param listener The listener to add.
     */
    public void addAlertListener(AlertListener listener) {
    observers.addElement(listener);
    }

    /**
     * Removes a listener.
     *
     * @param listener The listener to remove.
     */
    public void removeAlertListener(AlertListener listener) {
    observers.removeElement(listener);
    }

}
