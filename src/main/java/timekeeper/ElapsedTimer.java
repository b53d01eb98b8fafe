package timekeeper;

import waba.util.Vector;

/**
 * The <CODE>ElapsedTimer</CODE> class provides a built-in stopwatch
 * and the ability to notify observers on every "tick" of the
 * timer.
 *
 * @see TimeInterval, TimerListener
 *
 */
public class ElapsedTimer {

    private long startTime; //!< Time the timer was <CODE>start</CODE>ed.
    /**
     * Updated only by tick while running and by stop; elapsed time is measured against this value.
     */
    long currentTime; //!< Current system time in milliseconds.
    private int elapsed; //!< Elapsed timer runtime, in milliseconds.
    private boolean running; //!< Describes if the timer is running or halted.
    private boolean reset; //!< Signifies if the timer has been reset or not.

    //! Listeners<\A> that will receive notification when an update occurs.
    Vector observers = new Vector();

    /**
     * Constructs a blank <CODE>ElapsedTimer</CODE> object.
     */
    public ElapsedTimer(){
    startTime = timekeeper.platform.System.getInstance().currentTimeMillis();
    currentTime = timekeeper.platform.System.getInstance().currentTimeMillis();
    elapsed = 0;
    running = false;
    // A new timer counts as reset, so a reset before the first start sends no notification.
    reset = true;
    }

    /**
     * Starts the elapsed timer.
     */
    public void start(){
        if (!running){
            // Only the segment start is renewed; the accumulated elapsed time is kept, so a
            // stopped timer resumes.
            startTime = timekeeper.platform.System.getInstance().currentTimeMillis();
            running = true;
            reset = false;
            tick();
        }
    }

    /**
     * Stops the elapsed timer.
     */
    public void stop(){
        if (running){
            currentTime = timekeeper.platform.System.getInstance().currentTimeMillis();
            // Adds the finished run segment, e.g. running 2000 ms, stopping, then running 3000 ms
            // gives 5000.
            elapsed += currentTime - startTime;
            running = false;
            tick();
        }
    }

    /**
     * Resets the elapsed timer.
     */
    public void reset(){
        if (!reset){
            elapsed = 0;
            // Reset also stops the timer; repeated resets are skipped and notify nobody.
            running = false;
            reset = true;
            tick();
        }
    }

    /**
     * Gets the amount of time elapsed since the start of the timer.
     *
     * @param update If <CODE>true</CODE>, the timer will tick and notify the specified update time
     * to all registered listeners.  Use non-updating calls for high-speed access inside
     * onTimerTick.
     */
    public TimeInterval getElapsed(boolean update){
        // Ticking notifies listeners, so a listener calling this with true from onTimerTick would
        // recurse.
        if (update)
            tick();
        int total = elapsed;
        if (running)
            total += (int)(currentTime - startTime);
        return new TimeInterval(total);
    }

    /**
     * Finds the running state of the timer.
     *
     * @return Running state of the timer.
     */
    public boolean isRunning() {
        return running;
    }

    /**
     * Finds out if the timer has been reset.
     *
     * @return <CODE>true</CODE> if the timer has been reset and not restarted yet.
     */
    public boolean isReset() {
        return reset;
    }

    /**
     * Ticks the timer and notifies all observers.
     */
    public void tick(){
        if (running)
            currentTime = timekeeper.platform.System.getInstance().currentTimeMillis();

        // Notify listeners.
        for (int i = 0; i < observers.size(); i++)
            ((TimerListener)(observers.items[i])).onTimerTick(this);
    }

    /**
     * Adds a listener that will receive notification of timer update events.
     *
     * @param listener The listener to add.
     */
    public void addTimerListener(TimerListener listener) {
        // A listener already registered is not added twice.
        if (observers.indexOf(listener) < 0)
            observers.addElement(listener);
        // Every caller gets an immediate tick so it can sync with the current state, even when
        // already registered.
        listener.onTimerTick(this);
    }

    /**
     * Removes a listener.
     *
     * @param listener The listener to remove.
     */
    public void removeTimerListener(TimerListener listener) {
        observers.removeElement(listener);
    }

}
