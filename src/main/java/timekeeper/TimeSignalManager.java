package timekeeper;

import timekeeper.ui.AlertWindow;

import waba.ui.Window;
import waba.util.IntVector;
import waba.util.Vector;

/**
 * Handles all audio/visual signals, as well as POIs.
 *
 */
public class TimeSignalManager implements TimerListener, AlertListener, UpdateListener {

    private VoiceBank voiceBank; //!< Audio for time signals.
    private SpeechEvent speechEvent; //!< The speech event that will be handled.
    private TimingTask currentTask; //!< Task that needs to be handled.
    private CountdownTimer taskTimer; //!< Timer that needs to be handled.

    private TimeSignalConfig timeSignalConfig; //!< Config of time signals.
    private byte audioType; //!< Type of audio.
    private AlertStack visualAlertStack; //!< Alert stack containing visual alerts.
    private AlertStack audioAlertStack; //!< Alert stack containing audio alerts.
    private AlertStack poiAlertStack; //!< Alert stack containing points of information info.
    /**
     * Stays empty until the task timer ticks while stopped, so no alerts fire before then.
     */
    private Vector alertStacks; //!< Holds the alert stacks that still need to be updated.

    //! Describes if <CODE>visualAlert</CODE> is currently painted on screen.
    private boolean visualAlertIsPainting;
    //! Describes if <CODE>audioAlert</CODE> is waiting to finish.
    private boolean audioAlertIsWaiting;

    /**
     * Creates a <CODE>TimeSignalManager</CODE> object linked to a specific speech event.
     * 
     * @param speechEvent The speech event the manager will be handling.
     */
    public TimeSignalManager(SpeechEvent speechEvent, TimeSignalConfig timeSignalConfig) {
        voiceBank = VoiceBank.getInstance();
        this.speechEvent = speechEvent;
        currentTask = this.speechEvent.getCurrentTask();
        taskTimer = this.speechEvent.getCurrentTimer();
        this.timeSignalConfig = timeSignalConfig;
        this.timeSignalConfig.addUpdateListener(this);
        // Each stack reports back to this object, and onAlert tells them apart by identity.
        alertStacks = new Vector();
        visualAlertStack = new AlertStack();
        visualAlertStack.addAlertListener(this);
        audioAlertStack = new AlertStack();
        audioAlertStack.addAlertListener(this);
        poiAlertStack = new AlertStack();
        poiAlertStack.addAlertListener(this);
        visualAlertIsPainting = false;
        audioAlertIsWaiting = false;
    }

    /**
     * Builds both stacks in milliseconds of remaining time. With 5:00 left, maxAlertMinute 8 and
     * alert seconds {10, 30}, a speech gets 0, 10000, 30000 and 60000 to 240000 in steps of 60000.
     */
    private void buildAlertStack() {
        visualAlertStack.clear();
        audioAlertStack.clear();
        int intervalSize, maxTime;
        // Timer types 4 and 5 are prep timers.
        if (currentTask.isPrep()) {
            intervalSize = timeSignalConfig.getPrepTimeInterval() * 1000;
            // A prep of 18 minutes or more gets interval alerts only within its last 5 minutes.
            if (taskTimer.getMaxTime().getMinutes() > 17)
                maxTime = 5 * 60 * 1000;
            else
                maxTime = taskTimer.getMaxTime().getTime();
        }
        else {
            intervalSize = 60 * 1000;
            maxTime = timeSignalConfig.getMaxAlertMinute() * 60 * 1000;
        }

        // Add alert for end of task.
        visualAlertStack.push(0);
        audioAlertStack.push(0);

        // Add custom alert seconds.
        IntVector alertSeconds;
        if (currentTask.isPrep())
            alertSeconds = timeSignalConfig.getPrepAlertSeconds();
        else
            alertSeconds = timeSignalConfig.getAlertSeconds();
        for (int i = 0; i < alertSeconds.size(); i++)
            if (alertSeconds.items[i] * 1000 < taskTimer.getRemaining(false).getTime()) {
                visualAlertStack.push(alertSeconds.items[i] * 1000);
                audioAlertStack.push(alertSeconds.items[i] * 1000);
            }

        // Build the alert stack.
        for (int alertTime = intervalSize; alertTime < taskTimer.getRemaining(false).getTime() && alertTime <= maxTime; alertTime += intervalSize) {
            visualAlertStack.push(alertTime);
            audioAlertStack.push(alertTime);
        }
    }

    private void buildPOIStack() {
        poiAlertStack.clear();
        // Alerts fire at one minute into the speech and at one minute left. A 7-minute speech gets
        // 360000 and 60000, each only while still ahead.
        int closingPOI = taskTimer.getMaxTime().getTime() - 60 * 1000;
        int openingPOI = 60 * 1000;
        if (openingPOI < taskTimer.getRemaining(false).getTime())
            poiAlertStack.push(openingPOI);
        if (closingPOI < taskTimer.getRemaining(false).getTime())
            poiAlertStack.push(closingPOI);
    }

    /**
     * Finds out if there is a waiting visual/audio alert to be processed.
     */
    public boolean hasWaitingAlert() {
        return (visualAlertIsPainting || audioAlertIsWaiting);
    }

    // From UpdateListener
    public void update(Object newConfig) {
        timeSignalConfig = (TimeSignalConfig)newConfig;
        // Uses the prep or speech audio type to match the current task.
        if (currentTask.isPrep())
            audioType = timeSignalConfig.getPrepAudioType();
        else
            audioType = timeSignalConfig.getAudioType();
        // Only rebuilds the stacks; which stacks are active stays as set by the last stopped tick.
        buildAlertStack();
        if (currentTask.getTimerType() == TimingTask.POI_PROTECT)
            buildPOIStack();
    }

    // From TimerListener
    public void onTimerTick(ElapsedTimer timer) {
        // Fetched again on every tick, because a task change can switch between the speech and
        // prep timers. Ticks from any other timer are ignored.
        taskTimer = speechEvent.getCurrentTimer();
        if (timer == taskTimer) {
            if (timer.isRunning()) {
                // Update all alert stacks.
                for (int i = 0; i < alertStacks.size(); i++)
                    ((AlertStack)(alertStacks.items[i])).onTimerTick(timer);
            }
            else { // If the timer is stopped and ticked, means that the task has changed and the config should be updated.
                // A pause also comes here. The rebuild starts from the current remaining time, so
                // alerts already passed are not added again.
                currentTask = speechEvent.getCurrentTask();
                alertStacks.removeAllElements();
                buildAlertStack();
                // Prep timers and timer type 0 get no visual alerts.
                if (!currentTask.isPrep() && currentTask.getTimerType() != TimingTask.SILENT)
                    alertStacks.addElement(visualAlertStack);
                if (currentTask.getTimerType() == TimingTask.POI_PROTECT) {
                    buildPOIStack();
                    alertStacks.addElement(poiAlertStack);
                }
                // Timer type 0 gets no audio alerts.
                if (currentTask.getTimerType() != TimingTask.SILENT)
                    alertStacks.addElement(audioAlertStack);
            }
        }
    }

    // From AlertListener
    public void onAlert(AlertStack alertStack) {
        TimeInterval alertTime = alertStack.getAlertTime();
        if (alertStack == visualAlertStack) {
            // A visual duration of 0 turns off the alert window.
            if (timeSignalConfig.getVisualDuration() > 0) {
                // Paint an alert window.
                visualAlertIsPainting = true;
                Window alertWindow = new AlertWindow(alertTime);
                // Blocks until the window closes, and the flag stays set meanwhile so audio alerts
                // are deferred.
                alertWindow.popupModal();
                visualAlertIsPainting = false;
            }
        }
        else if (alertStack == audioAlertStack) {
            // Audio is only played when visual alert is complete.
            if (!visualAlertIsPainting) {
                // Play the audio.
                switch(audioType) {
                    case TimeSignalConfig.AUDIOTYPE_NONE:
                        // Even with no audio, the end of the task still sounds the alarm.
                        if (alertTime.getTime() == 0)
                            playAlarm();
                        break;
                    case TimeSignalConfig.AUDIOTYPE_TONE:
                        if (alertTime.getTime() > 0)
                            voiceBank.playLowTone();
                        else
                            playAlarm();
                        break;
                    case TimeSignalConfig.AUDIOTYPE_VOICE:
                        if (alertTime.getTime() > 0) {
                            // In the first half of a prep the elapsed time is spoken, and in the
                            // second half the remaining time. For a 10-minute prep, an alert at
                            // 420000 remaining speaks 3 minutes elapsed.
                            if (currentTask.isPrep() && alertTime.getTime() >= taskTimer.getMaxTime().getTime() / 2) {
                                // Elapsed time is only announced on preps of 17 minutes or less.
                                if (taskTimer.getMaxTime().getMinutes() <= 17)
                                        playElapsed(alertTime);
                            }
                            else
                                playRemaining(alertTime, currentTask.isPrep());
                        }
                        else {
                            playAlarm();
                            voiceBank.play(VoiceBank.TIME);
                        }
                        break;
                }
                audioAlertIsWaiting = false;
            }
            else {
                // Add back to alert stack.
                audioAlertStack.push(alertTime.getTime());
                audioAlertIsWaiting = true;
            }
        }
        else if (alertStack == poiAlertStack)
            voiceBank.playLowTone();
    }

    /**
     * Calls the voice bank to speak the time elapsed since the start of the task.
     * Adds an "elapsed" token when anything was spoken.
     *
     * @param time The remaining time at the alert.
     */
    public void playElapsed(TimeInterval time) {
        // Elapsed time is the limit minus the remaining time, e.g. 600000 - 420000 = 180000,
        // spoken as 3 minutes.
        TimeInterval elapsed = new TimeInterval(taskTimer.getMaxTime().getTime() - time.getTime());
        boolean minutesUsed = voiceBank.playMinute(elapsed.getMinutes());
        boolean secondsUsed = voiceBank.playSecond(elapsed.getSeconds());
        if (minutesUsed || secondsUsed)
            voiceBank.play(VoiceBank.USED);
    }

    /**
     * Calls the voice bank to speak a time interval.
     * Optionally adds a "remaining" token when anything was spoken.
     *
     * @param time The time interval to speak.
     */
    public void playRemaining(TimeInterval time, boolean playRemainingToken) {
        boolean minutesUsed = voiceBank.playMinute(time.getMinutes());
        boolean secondsUsed = voiceBank.playSecond(time.getSeconds());
        // The remaining token is only added for preps.
        if (playRemainingToken && (minutesUsed || secondsUsed))
            voiceBank.play(VoiceBank.LEFT);
    }

    /**
     * Calls the voice bank to play an interrupting alarm sound
     * 3 times, except for timer type 1.
     */
    public void playAlarm() {
        // Timer type 1 gets no alarm, even at the end of the task.
        if (currentTask.getTimerType() != TimingTask.NO_ALARM) {
            for (int i = 0; i < 3; i++) {
                voiceBank.playHighTone();
                voiceBank.playLowTone();
            }
        }
    }

}
