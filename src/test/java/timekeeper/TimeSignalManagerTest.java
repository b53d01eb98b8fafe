/*
 * Checks which clips a TimeSignalManager plays as its CountdownTimer counts down, for each timer
 * type and audio setting. run builds a one-task SpeechEvent and hooks the manager to its timer as
 * a listener. It then lets the test edit the TimeSignalConfig, hands that config to update and
 * starts the timer. at moves the shared fake clock to chosen seconds left and ticks. run fills
 * manager, timer and started, so it must come before at.
 */
package timekeeper;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static timekeeper.TestApp.*;

import java.util.function.Consumer;

import org.junit.jupiter.api.Test;

import timekeeper.ui.AlertWindow;

class TimeSignalManagerTest {

    /**
     * The alarm the tests expect at zero seconds left: three high and low tone pairs.
     */
    private static final String ALARM = "high_tone low_tone high_tone low_tone high_tone low_tone";

    private TimeSignalManager manager;
    private CountdownTimer timer;
    /**
     * Fake clock reading when the timer started; at counts elapsed time from it.
     */
    private long started;

    /** Runs one task of the type and minutes with a manager wired as TimerWindow wires it. */
    private void run(int type, int minutes, Consumer<TimeSignalConfig> setup) throws Exception {
        edt(() -> {
            SpeechEvent event = new SpeechEvent("E", SpeechEvent.DEBATE, new TimingTask("T", (byte) type, minutes, true, 1));
            TimeSignalConfig config = new TimeSignalConfig();
            manager = new TimeSignalManager(event, config);
            timer = event.getCurrentTimer();
            timer.addTimerListener(manager);
            setup.accept(config);
            // Runs after setup so that update receives the edited settings.
            manager.update(config);
            started = clock.now;
            timer.start();
        });
    }

    /** What plays at each tick, the ticks at these seconds left, separated by " | ". */
    private String at(int... secondsLeft) throws Exception {
        StringBuilder all = new StringBuilder();
        for (int s : secondsLeft) {
            // Elapsed time is the limit minus the seconds left: for a 10 minute task and s = 480,
            // the clock is set 120000 ms past the start.
            clock.now = started + timer.getMaxTime().getTime() - s * 1000;
            all.append(" | ").append(played(timer::tick));
        }
        // Drops the leading " | "; a tick with no sound leaves an empty field, as in " |  | ".
        return all.substring(3);
    }

    private static String played(Runnable r) throws Exception {
        // Keeps only each clip's file name from the "SoundClip.play" lines, separated by spaces.
        return sounds(r).replaceAll("SoundClip.play timekeeper/sounds/(\\w+)\\.wav\\R", "$1 ").trim();
    }

    @Test
    void speechAlertsEveryMinuteUpToTheMaxAlertMinuteThenAlertSecondsAndTime() throws Exception {
        start();
        run(2, 10, c -> {
            c.setVisualDuration(0);
            c.setAudioType(TimeSignalConfig.AUDIOTYPE_VOICE);
            // Eight minutes left is above the max alert minute of 7, and 390 s is neither a whole
            // minute nor a listed second mark, so those ticks stay silent.
            c.setMaxAlertMinute(7);
        });
        assertEquals(" | seven_minutes |  | six_minutes | one_minute | thirty_seconds | ten_seconds | " + ALARM + " time",
                at(480, 420, 390, 360, 60, 30, 10, 0));
    }

    @Test
    void prepAlertsEveryIntervalSayingUsedThenLeftAndOnlyInTheLast5MinutesOfLongPreps() throws Exception {
        start();
        // A 4 minute prep says time used in its first half and time left in its second: 225 s left
        // is only 15 s used and stays silent, while 90 s left is spoken as 1:30 left.
        run(4, 4, c -> { });
        assertEquals(" | thirty_seconds used | one_minute thirty_seconds used | two_minutes used"
                + " | one_minute thirty_seconds left | thirty_seconds left | ten_seconds left | " + ALARM + " time",
                at(225, 210, 150, 120, 90, 30, 10, 0));
        // In a 20 minute prep the signals begin at five minutes left, so 301 s left plays nothing.
        run(5, 20, c -> { });
        assertEquals(" | five_minutes left | four_minutes thirty_seconds left", at(301, 300, 270));
    }

    @Test
    void poiTonesOneMinuteInAndOneMinuteBeforeTheEndWithoutAudio() throws Exception {
        start();
        // Type 3 with the default audio plays a low tone one minute in and one minute before the
        // end, and only the alarm at zero.
        run(3, 7, c -> c.setVisualDuration(0));
        assertEquals(" | low_tone |  | low_tone |  | " + ALARM, at(361, 360, 300, 60, 30, 0));
    }

    @Test
    void toneAlertsAndNoAlarmForTimerType1() throws Exception {
        start();
        for (int type = 1; type <= 2; type++) {
            run(type, 2, c -> {
                c.setVisualDuration(0);
                c.setAudioType(TimeSignalConfig.AUDIOTYPE_TONE);
            });
            // Type 1 ends silently where type 2 sounds the alarm.
            assertEquals("low_tone | low_tone | " + (type == 1 ? "" : ALARM), at(60, 30, 0));
        }
    }

    @Test
    void audioWaitsWhileTheAlertCardIsUp() throws Exception {
        start();
        // The visual card is left on here, unlike in the other tests.
        run(2, 2, c -> c.setAudioType(TimeSignalConfig.AUDIOTYPE_TONE));
        clock.now = started + 60000;
        // The one minute tick raises the alert card, which shows 1.
        later(timer::tick);
        AlertWindow card = top(AlertWindow.class);
        assertEquals("1\n", text(card));
        clock.now += 100;
        // A tick while the card is up plays nothing; the waiting tone plays when unpop closes the
        // card.
        assertEquals("", played(timer::tick));
        assertEquals("low_tone", played(card::unpop));
        assertFalse(get(manager::hasWaitingAlert));
    }
}
