package timekeeper;

/**
 * A listener interface for the action on every update of an
 * <CODE>ElapsedTimer</CODE>, including starts, stops, and resets.
 *
 * @see ElapsedTimer
 *
 */

public interface TimerListener {

    /**
     * Called when the time event occurs.
     * @param elapsedTimer The timer provoking the tick.
     * Use <CODE>elapsedTimer.getElapsed()</CODE> or <CODE>elapsedTimer.getRemaining()</CODE> to get the elapsed or remaining time.
     */
    abstract public void onTimerTick(ElapsedTimer elapsedTimer);
}
