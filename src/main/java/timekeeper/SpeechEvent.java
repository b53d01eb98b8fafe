package timekeeper;

/**
 * Represents a speech event.
 */
public class SpeechEvent {

    public static final byte IE = 0;
    public static final byte DEBATE = 1;
    public static final byte PARLI = 2;

    private String name; //!< Name of the speech event.
    private byte type; //!< Type of speech event.

    private TimingTask firstTask; //!< Takes a linked list of timing tasks that will provide the framework of the speech event.
    private CountdownTimer speechTimer; //!< The speech timer that all speeches will use in a speech event.
    private CountdownTimer prepTimer1; //!< The general prep timer.
    private CountdownTimer prepTimer2; //!< The secondary prep timer.

    private TimingTask currentTask; //!< The timing task that the speech event is currently on.
    private CountdownTimer currentTimer; //!< The countdown timer that still has usable time in this task.

    /**
     * Constructs a speech event.
     *
     * @param name Name of the speech event.
     * @param type Type of speech event.
     * @param firstTask The first timing task of the speech event.
     */
    public SpeechEvent(String name, byte type, TimingTask firstTask){
        this.name = name;
        this.type = type;
        this.firstTask = firstTask;
        // All speeches share one speech timer, while each prep timer keeps its own used time
        // across tasks.
        speechTimer = new CountdownTimer();
        prepTimer1 = new CountdownTimer();
        prepTimer2 = new CountdownTimer();
        // Runs after the timers exist, because gotoTask uses them.
        reset();
    }

    public String getName() {
        return name;
    }

    public byte getType() {
        return type;
    }

    /**
     * Gets the current timing task.
     */
    public TimingTask getCurrentTask() {
        return currentTask;
    }

    /**
     * Move to a new timing task.
     *
     * @param newTask The new task.
     */
    public void gotoTask(TimingTask newTask){
        currentTask = newTask;
        // Types 0 to 3 use the speech timer, type 4 the first prep timer and type 5 the second.
        switch(currentTask.getTimerType()){
            // Speech timer types.
            case TimingTask.SILENT:
            case TimingTask.NO_ALARM:
            case TimingTask.SPEAKER:
            case TimingTask.POI_PROTECT:
                speechTimer.setMaxTime(currentTask.getMaxTime());
                // The speech timer gets the task's limit and is reset, so every speech starts full
                // and stopped.
                speechTimer.reset();
                currentTimer = speechTimer;
                break;
            // First prep timer.
            case TimingTask.PREP1:
                // A prep limit is set only while it is still 0. Reset does not clear it, so the
                // first prep task's limit stays for this event.
                if (prepTimer1.getMaxTime().getTime() == 0)
                    prepTimer1.setMaxTime(currentTask.getMaxTime());
                currentTimer = prepTimer1;
                break;
            // Second prep timer.
            case TimingTask.PREP2:
                if (prepTimer2.getMaxTime().getTime() == 0)
                    prepTimer2.setMaxTime(currentTask.getMaxTime());
                currentTimer = prepTimer2;
                break;
            // Other types leave the current timer as it was.
            default:
                break;
        }
    }

    /**
     * Gets the timer that still has usable time in this task.
     */
    public CountdownTimer getCurrentTimer() {
        return currentTimer;
    }

    /**
     * Gets the speech timer.
     */
    public CountdownTimer getSpeechTimer() {
        return speechTimer;
    }

    /**
     * Gets the prep timer for the first prep time.
     */
    public CountdownTimer getPrepTimer1() {
        return prepTimer1;
    }

    /**
     * Gets the prep timer for the second prep time.
     */
    public CountdownTimer getPrepTimer2() {
        return prepTimer2;
    }

    /**
     * Resets the prep timers and returns to the first task.
     */
    public void reset(){
        // Prep timers lose their used time, but their limits stay set.
        prepTimer1.reset();
        prepTimer2.reset();
        gotoTask(firstTask);
    }

}
