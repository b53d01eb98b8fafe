/*
 * Holds the time signal settings for speech and prep timers, and every setter stores its value
 * then calls updateAll, which passes this object to each registered UpdateListener.
 * TimeSignalManager responds by reading the getters and rebuilding its alert stacks, so a change
 * reaches listeners only through a setter. Both audio-type setters and the constructor fall back
 * to a tone whenever voice is asked for on a platform without audio support.
 */
package timekeeper;

import waba.util.IntVector;
import waba.util.Vector;

/**
 * Maintains all time signal configuration settings.
 *
 *
 */
public class TimeSignalConfig {

    public static final byte AUDIOTYPE_NONE = 0;
    public static final byte AUDIOTYPE_TONE = 1;
    public static final byte AUDIOTYPE_VOICE = 2;

    public final static int HALF_MINUTE = 30;
    public final static int MINUTE = 60;

    private byte audioType;
    private int visualDuration;
    /**
     * Whole minutes; speech alerts come once per minute up to this many minutes before the end, so
     * the default 8 gives alerts at 1 through 8 minutes left.
     */
    private int maxAlertMinute;
    /**
     * Seconds before the end for extra alerts; each value is multiplied by 1000 and kept only if
     * it is below the time remaining.
     */
    private IntVector alertSeconds;

    private byte prepAudioType;
    /**
     * Seconds between prep alerts, multiplied by 1000 when the prep stack is built.
     */
    private int prepTimeInterval;
    private IntVector prepAlertSeconds;

    //! Listeners<\A> that will receive notification when an update occurs.
    Vector observers;

    public TimeSignalConfig() {
        audioType = AUDIOTYPE_NONE; // No audio
        visualDuration = 20;
        maxAlertMinute = 8;
        alertSeconds = new IntVector(new int[] {10, HALF_MINUTE });

        if (timekeeper.platform.System.audioSupport)
            prepAudioType = AUDIOTYPE_VOICE;
        else
            prepAudioType = AUDIOTYPE_TONE;
        prepTimeInterval = HALF_MINUTE;
        prepAlertSeconds = new IntVector(new int[] { 10, HALF_MINUTE });
        observers = new Vector();
    }

    /**
     * Returns the stored vector itself; editing it in place skips updateAll, so listeners keep
     * their old alert stacks until a setter runs.
     */
    public IntVector getAlertSeconds() {
        return alertSeconds;
    }

    public void setAlertSeconds(IntVector alertSeconds) {
        this.alertSeconds = alertSeconds;
        updateAll();
    }

    public byte getAudioType() {
        return audioType;
    }

    public void setAudioType(byte audioType) {
        // Example: asking for AUDIOTYPE_VOICE without audio support stores AUDIOTYPE_TONE instead.
        if (timekeeper.platform.System.audioSupport == false && audioType == AUDIOTYPE_VOICE)
            this.audioType = AUDIOTYPE_TONE;
        else
            this.audioType = audioType;
        updateAll();
    }

    public int getMaxAlertMinute() {
        return maxAlertMinute;
    }

    public void setMaxAlertMinute(int maxAlertMinute) {
        this.maxAlertMinute = maxAlertMinute;
        updateAll();
    }

    public IntVector getPrepAlertSeconds() {
        return prepAlertSeconds;
    }

    public void setPrepAlertSeconds(IntVector prepAlertSeconds) {
        this.prepAlertSeconds = prepAlertSeconds;
        updateAll();
    }

    public byte getPrepAudioType() {
        return prepAudioType;
    }

    public void setPrepAudioType(byte prepAudioType) {
        if (timekeeper.platform.System.audioSupport == false && prepAudioType == AUDIOTYPE_VOICE)
            this.prepAudioType = AUDIOTYPE_TONE;
        else
            this.prepAudioType = prepAudioType;
        updateAll();
    }

    public int getPrepTimeInterval() {
        return prepTimeInterval;
    }

    public void setPrepTimeInterval(int prepTimeInterval) {
        this.prepTimeInterval = prepTimeInterval;
        updateAll();
    }

    public int getVisualDuration() {
        return visualDuration;
    }

    public void setVisualDuration(int visualDuration) {
        this.visualDuration = visualDuration;
        updateAll();
    }

    private void updateAll() {
            // Notify listeners.
            for (int i = 0; i < observers.size(); i++)
                ((UpdateListener)(observers.items[i])).update(this);
    }

    /**
     * Adds a listener that will receive notification when any changes are made.
     *
     * @param listener The listener to add.
     */
    public void addUpdateListener(UpdateListener listener) {
    // Nothing stops duplicates, so a listener added twice gets update twice per change.
    observers.addElement(listener);
    }

    /**
     * Removes a listener.
     *
     * @param listener The listener to remove.
     */
    public void removeUpdateListener(UpdateListener listener) {
    observers.removeElement(listener);
    }
}
