package timekeeper.ui;

import timekeeper.TimeInterval;
import timekeeper.TimeSignalConfig;
import timekeeper.VoiceBank;

import waba.ui.Button;
import waba.ui.Check;
import waba.ui.ComboBox;
import waba.ui.Container;
import waba.ui.ControlEvent;
import waba.ui.Event;
import waba.ui.Label;
import waba.util.IntVector;

/**
 * A panel for configuring the sound/speech system that handles the
 * alerts related to Seconds To Go and Minutes To Go.
 */
public class SpeechConfigPanel extends Container {
    /**
     * Static and reassigned by every constructor.
     */
    public static int gridSize;

    /**
     * The VoiceBank is needed for the 'Test' buttons so that the
     * timer can run simulated events.
     */
    private VoiceBank voiceBank = VoiceBank.getInstance();

    // The graphical elements of the panel.
    private Label audioLabel, visualLabel,
                  minToGoLabel, secToGoLabel,
                  minLabel1, minLabel2;
    private ComboBox soundComboBox, visualComboBox,
                     minuteComboBox;
    private Check s10, s15, s30;
    private Button minuteTestButton, secondTestButton;

    // This panel is more of a handler for these two objects.
    private TimeSignalConfig timeSignalConfig;
    private IntVector alertSeconds;

    public SpeechConfigPanel(TimeSignalConfig timeSignalConfig) {
        // For speed's sake.
        gridSize = Screen.getGridSize();

        // The audio label and it's combo box.
        audioLabel = new Label("Audio Time Signal:");
        audioLabel.setFont(audioLabel.getFont().asBold());
        add(audioLabel);
        // "Voice" is offered only with audio support. The index order None, Tone, Voice is relied
        // on by update, getAudioType and onEvent.
        if (timekeeper.platform.System.audioSupport) {
            soundComboBox = new ComboBox(new String[] {"None", "Tone",
                                                       "Voice"
            });
        } else {
            soundComboBox = new ComboBox(new String[] {"None", "Tone"});
        }
        add(soundComboBox);
        soundComboBox.requestFocus();

        // The visual label and it's combo box.
        visualLabel = new Label("Visual Time Signal:");
        visualLabel.setFont(visualLabel.getFont().asBold());
        add(visualLabel);
        // Index 0 means On and index 1 means Off; update, getVisualDuration and onEvent all depend
        // on this order.
        visualComboBox = new ComboBox(new String[] {"On", "Off"});
        add(visualComboBox);

        // The minutes to go label, test button, and multi-part label.
        minToGoLabel = new Label("Minutes To Go:");
        minToGoLabel.setFont(minToGoLabel.getFont().asBold());
        add(minToGoLabel);
        minuteTestButton = new Button("Test");
        add(minuteTestButton);

        // Multi-part label.
        minLabel1 = new Label("Every minute from ");
        add(minLabel1);
        // The entries run 1 to 8, so the index is the minute minus one. A config maximum outside 1
        // to 8 gives an index outside the list.
        minuteComboBox = new ComboBox(new String[] {"1",
                                                    "2",
                                                    "3",
                                                    "4",
                                                    "5",
                                                    "6",
                                                    "7",
                                                    "8"
                                                   }
                                     );
        add(minuteComboBox);
        minLabel2 = new Label(" and down.");
        add(minLabel2);

        // The seconds to go label and it's test button.
        secToGoLabel = new Label("Seconds To Go:");
        secToGoLabel.setFont(secToGoLabel.getFont().asBold());
        add(secToGoLabel);
        secondTestButton = new Button("Test");
        add(secondTestButton);

        // The Seconds alerter checkboxes.
        add(s10 = new Check("10"));
        add(s15 = new Check("15"));
        add(s30 = new Check("30"));

        // Store the TimeSignal objects.
        this.timeSignalConfig = timeSignalConfig;
        // The vector returned by the config is held here, and getAlertSeconds clears and refills
        // this same object.
        alertSeconds = timeSignalConfig.getAlertSeconds();
    }

    protected void onStart() {
        super.onStart();
        update();
    }

    protected void onBoundsChanged() {
        // Layout audio elements.
        audioLabel.setRect(LEFT, TOP, PREFERRED, PREFERRED);

        soundComboBox.setRect(AFTER + 2 * gridSize, SAME, PREFERRED, PREFERRED);

        // Layout visual elements.
        visualLabel.setRect(LEFT, AFTER + 2 * gridSize, PREFERRED, PREFERRED);

        visualComboBox.setRect(AFTER + 2 * gridSize, SAME, PREFERRED, PREFERRED);

        // Layout minute elements.
        minToGoLabel.setRect(LEFT, AFTER + 2 * gridSize, PREFERRED, PREFERRED);

        minuteTestButton.setRect(RIGHT, SAME,
                                 PREFERRED + 2 * gridSize,
                                 PREFERRED + 2 * gridSize);

        minLabel1.setRect(LEFT, AFTER, PREFERRED, PREFERRED);

        minuteComboBox.setRect(AFTER, SAME, PREFERRED, PREFERRED);

        minLabel2.setRect(AFTER, SAME, PREFERRED, PREFERRED);

        // Layout alert second elements.
        secToGoLabel.setRect(LEFT, AFTER + 3 * gridSize, PREFERRED, PREFERRED);

        secondTestButton.setRect(RIGHT, SAME,
                                 PREFERRED + 2 * gridSize,
                                 PREFERRED + 2 * gridSize);

        s10.setRect(LEFT, AFTER, PREFERRED, PREFERRED);

        s15.setRect(AFTER + 3 * gridSize, SAME, PREFERRED, PREFERRED);

        s30.setRect(AFTER + 3 * gridSize, SAME, PREFERRED, PREFERRED);
    }

    public void update() {
        // Set Audio.
        soundComboBox.select(timeSignalConfig.getAudioType());

        // Set Visual.
        if (timeSignalConfig.getVisualDuration() > 0) {
            visualComboBox.select(0);
        } else {
            visualComboBox.select(1);
        }

        // Set Minute num.
        minuteComboBox.select(timeSignalConfig.getMaxAlertMinute() - 1);

        // Set alerts.
        if (alertSeconds.indexOf(10) >= 0) {
            s10.setChecked(true);
        } else {
            s10.setChecked(false);
        }

        if (alertSeconds.indexOf(15) >= 0) {
            s15.setChecked(true);
        } else {
            s15.setChecked(false);
        }

        if (alertSeconds.indexOf(30) >= 0) {
            s30.setChecked(true);
        } else {
            s30.setChecked(false);
        }
    }

    public byte getAudioType() {
        return (byte)soundComboBox.getSelectedIndex();
    }

    public int getVisualDuration() {
        // Translate into visual duration.
        if (visualComboBox.getSelectedIndex() == 0) {
            return 20;
        } else {
            return 0;
        }
    }

    public int getMaxAlertMinute() {
        // Translate index into correct minute.
        return minuteComboBox.getSelectedIndex() + 1;
    }

    /**
     * Clears and refills the held vector, so earlier returned references see the new contents. The
     * values are always pushed in ascending order.
     */
    public IntVector getAlertSeconds() {
        // Clear the alertSeconds vector.
        alertSeconds.removeAllElements();

        // Add the selected elements only.
        if (s10.getChecked()) {
            alertSeconds.push(10);
        }
        if (s15.getChecked()) {
            alertSeconds.push(15);
        }
        if (s30.getChecked()) {
            alertSeconds.push(30);
        }

        return alertSeconds;
    }

    /**
     * This class listens for the ControlEvent.PRESSED from
     * the two test buttons for each of the seconds to go
     * and minutes to go alerters. Then it shows the visual alert
     * if enabled and fires the right resource from the VoiceBank.
     *
     * @param event An event to filter.
     */
    public void onEvent(Event event) {
        switch (event.type) {
        case ControlEvent.PRESSED:
            if (event.target == minuteTestButton) {
                int time = minuteComboBox.getSelectedIndex() + 1;
                // The visual alert is shown before any sound plays.
                if (visualComboBox.getSelectedIndex() == 0) {
                    new AlertWindow(new TimeInterval(time, 0)).popupModal();
                }
                switch (soundComboBox.getSelectedIndex()) {
                // Returning here skips nothing, since the switch is the last step.
                case TimeSignalConfig.AUDIOTYPE_NONE:
                    // Do nothing, this is the silent state.
                    return;
                case TimeSignalConfig.AUDIOTYPE_TONE:
                    voiceBank.playLowTone();
                    break;
                case TimeSignalConfig.AUDIOTYPE_VOICE:
                    voiceBank.playMinute(time);
                    break;
                }
            } else if (event.target == secondTestButton) {
                // Get the highest alert second.
                int time = 0;
                if (s30.getChecked()) {
                    time = 30;
                } else if (s15.getChecked()) {
                    time = 15;
                } else if (s10.getChecked()) {
                    time = 10;
                }
                // Show the visual alert.
                if (visualComboBox.getSelectedIndex() == 0) {
                    new AlertWindow(new TimeInterval(0, time)).popupModal();
                }

                // With no second checked, three high-low tone pairs play before the switch, so
                // they sound even when the audio setting is None.
                if (time == 0) {
                    for (int i = 0; i < 3; i++) {
                        voiceBank.playHighTone();
                        voiceBank.playLowTone();
                    }
                }

                // Play the audio equivalent.
                switch (soundComboBox.getSelectedIndex()) {
                case TimeSignalConfig.AUDIOTYPE_NONE:
                    // Do nothing, this is the silent state.
                    return;
                case TimeSignalConfig.AUDIOTYPE_TONE:
                    // No single tone plays for time 0, since the tone pairs have already played.
                    if (time > 0) {
                        voiceBank.playLowTone();
                    }
                    break;
                case TimeSignalConfig.AUDIOTYPE_VOICE:
                    if (time > 0) {
                        voiceBank.playSecond(time);
                    } else {
                        // With no second checked, voice mode plays bank entry 0 instead of a
                        // spoken second count.
                        voiceBank.play(VoiceBank.TIME);
                    }
                    break;
                }
            }
            break;
        }
    }
}
