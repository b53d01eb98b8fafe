package timekeeper.ui;

import timekeeper.TimeSignalConfig;
import timekeeper.VoiceBank;

import waba.ui.Button;
import waba.ui.Check;
import waba.ui.ComboBox;
import waba.ui.Container;
import waba.ui.ControlEvent;
import waba.ui.Event;
import waba.ui.Label;
import waba.ui.Radio;
import waba.ui.RadioGroup;
import waba.util.IntVector;

/**
 * A panel for configuring the sound/speech system that handles the
 * pre-alerts related to Prep Time.
 */
public class PrepConfigPanel extends Container {
    /**
     * Static and reassigned by every constructor, so it holds the grid size from when the most
     * recent panel was built.
     */
    public static int gridSize;

    /**
     * The VoiceBank is needed for the 'Test' buttons so that the
     * timer can run simulated events.
     */
    private VoiceBank voiceBank = VoiceBank.getInstance();

    // The graphical elements of the panel.
    private Label audioLabel, prepLabel, secToGoLabel;
    private ComboBox soundComboBox;
    private Check s10, s15, s30;

    private RadioGroup intervalRadioGroup;
    private Radio halfRadio, minuteRadio;
    private Button testButton;

    // This panel is more of a handler for these two objects.
    private TimeSignalConfig timeSignalConfig;
    private IntVector alertSeconds;

    public PrepConfigPanel(TimeSignalConfig timeSignalConfig) {
        // For speed's sake.
        gridSize = Screen.getGridSize();

        // The audio label and it's combo box.
        audioLabel = new Label("Audio Time Signal:");
        audioLabel.setFont(audioLabel.getFont().asBold());
        add(audioLabel);
        // "Voice" is offered only with audio support. The selected index is used as the audio
        // type, so the order None, Tone, Voice must match update, getAudioType and onEvent.
        if (timekeeper.platform.System.audioSupport) {
            soundComboBox = new ComboBox(new String[] {"None", "Tone",
                                                       "Voice"
            });
        } else {
            soundComboBox = new ComboBox(new String[] {"None", "Tone"});
        }
        add(soundComboBox);
        soundComboBox.requestFocus();

        // The prep time alert interval.
        prepLabel = new Label("Prep Time Alert Interval:");
        prepLabel.setFont(prepLabel.getFont().asBold());
        add(prepLabel);

        intervalRadioGroup = new RadioGroup();
        halfRadio = new Radio("30 Seconds", intervalRadioGroup);
        add(halfRadio);
        minuteRadio = new Radio("1 Minute", intervalRadioGroup);
        add(minuteRadio);
        // Test the Audio times for prep time.
        testButton = new Button("Test");
        add(testButton);

        // The seconds to go label.
        secToGoLabel = new Label("Seconds To Go:");
        secToGoLabel.setFont(secToGoLabel.getFont().asBold());
        add(secToGoLabel);

        // The Seconds alerter checkboxes.
        add(s10 = new Check("10"));
        add(s15 = new Check("15"));
        add(s30 = new Check("30"));

        // Store the TimeSignal objects.
        this.timeSignalConfig = timeSignalConfig;
        // The vector returned by the config is held here, and getAlertSeconds clears and refills
        // this same object.
        alertSeconds = timeSignalConfig.getPrepAlertSeconds();
    }

    /**
     * The controls are reloaded from the config each time the panel starts.
     */
    protected void onStart() {
        super.onStart();
        update();
    }

    protected void onBoundsChanged() {
        // Layout audio elements.
        audioLabel.setRect(LEFT, TOP, PREFERRED, PREFERRED);

        soundComboBox.setRect(AFTER + 2 * gridSize, SAME, PREFERRED, PREFERRED);

        // Layout prep time elements.
        prepLabel.setRect(LEFT, AFTER + 3 * gridSize, PREFERRED, PREFERRED);

        halfRadio.setRect(LEFT, AFTER + gridSize, PREFERRED, PREFERRED);

        minuteRadio.setRect(AFTER + 3 * gridSize, SAME, PREFERRED, PREFERRED);

        testButton.setRect(RIGHT, SAME,
                           PREFERRED + 2 * gridSize,
                           PREFERRED + 2 * gridSize);

        // Layout alert second elements.
        secToGoLabel.setRect(LEFT, AFTER + 3 * gridSize, PREFERRED, PREFERRED);

        s10.setRect(LEFT, AFTER, PREFERRED, PREFERRED);

        s15.setRect(AFTER + 3 * gridSize, SAME, PREFERRED, PREFERRED);

        s30.setRect(AFTER + 3 * gridSize, SAME, PREFERRED, PREFERRED);
    }

    public void update() {
        // Set Audio.
        soundComboBox.select(timeSignalConfig.getPrepAudioType());

        // Set Alert Seconds.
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

        // Set Prep Time alert interval.
        int interval = timeSignalConfig.getPrepTimeInterval();
        // Only 30 and 60 select a radio; any other interval leaves the radios unchanged.
        switch (interval) {
        case 30:
            intervalRadioGroup.clicked(halfRadio);
            break;
        case 60:
            intervalRadioGroup.clicked(minuteRadio);
            break;
        }
    }

    public byte getAudioType() {
        return (byte)soundComboBox.getSelectedIndex();
    }

    public int getPrepTimeInterval() {
        // Anything other than the 30-second radio being checked reads as 60, including neither
        // radio checked.
        if (halfRadio.getChecked()) {
            return 30;
        } else {
            return 60;
        }
    }

    /**
     * Clears and refills the held vector, so any earlier returned reference sees the new contents.
     * The values are always pushed in the order 10, 15, 30.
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
     * Listens for the ControlEvent.PRESSED from the test button
     * and plays the matching prep time alert from the VoiceBank.
     *
     * @param event An event to filter.
     */
    public void onEvent(Event event) {
        switch (event.type) {
        case ControlEvent.PRESSED:
            if (event.target == testButton) {
                // Index 0 is silent, 1 is tone and 2 is voice, matching the order of the combo box
                // entries.
                switch (soundComboBox.getSelectedIndex()) {
                case TimeSignalConfig.AUDIOTYPE_NONE:
                    // Do nothing, this is the silent state.
                    return;
                case TimeSignalConfig.AUDIOTYPE_TONE:
                    voiceBank.playLowTone();
                    break;
                case TimeSignalConfig.AUDIOTYPE_VOICE:
                    // Play the interval as minute and seconds.
                    voiceBank.playMinute(1);
                    if (halfRadio.getChecked()) {
                        voiceBank.playSecond(30);
                    }
                    voiceBank.play(VoiceBank.USED);
                    break;
                }
            }
            break;
        }
    }
}
