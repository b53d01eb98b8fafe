package timekeeper;

/**
 * A listener interface for the alert action.
 * 
 * @see AlertStack
 *
 */
public interface AlertListener {

    /**
     * Called when the alert event occurs.
     * @param alertStack The alert stack that generated the alert.
     * Use <CODE>alertStack.getAlertTime()</CODE> to get the time of the alert.
     */
    abstract public void onAlert(AlertStack alertStack);
}
