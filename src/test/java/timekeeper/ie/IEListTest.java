/*
 * Checks the individual events tab: each event's first task and limit, Extemporaneous prep signals
 * and used time, and the Miscellaneous task chain. It also covers Interpretation past zero, the
 * absent prep time, and the time signal dialog with its Cancel and OK.
 */
package timekeeper.ie;

import static org.junit.jupiter.api.Assertions.*;
import static timekeeper.TestApp.*;

import org.junit.jupiter.api.Test;

import timekeeper.TimeSignalConfig;
import timekeeper.ui.About;
import timekeeper.ui.AlertWindow;
import timekeeper.ui.TimeSignalDialog;
import timekeeper.ui.TimerWindow;
import waba.ui.*;

class IEListTest {

    @Test
    void eachEventOpensOnItsFirstTaskWithItsLimit() throws Exception {
        // Per event: list name, first task, limit shown.
        String[][] events = {{"Original Oratory", "Oratory", "10:00"}, {"Interpretation", "Interp", "10:00"},
            {"Extemporaneous", "Prep", "30:00"}, {"Miscellaneous", "Speech", "10:00"}};
        for (int i = 0; i < events.length; i++) {
            TimerWindow w = open(start(), 1, i);
            assertEquals(events[i][0], get(w::getTitle).trim());
            tick(w, 0);
            assertEquals(events[i][1], get(w::getTitle).trim());
            assertTrue(text(w).contains("Left:  " + events[i][2]), events[i][0]);
        }
    }

    @Test
    void extemporaneousSignalsInTheLastFiveMinutesAndKeepsThePrepUsed() throws Exception {
        TimerWindow w = open(start(), 1, 2);
        press(button(w, "Start"));
        // After 24 of 30 minutes, 6 are left and nothing plays; one minute more reaches the five
        // minute mark.
        assertEquals("", say(w, 24 * 60000));
        assertEquals("five_minutes left", say(w, 60000));
        press(button(w, "Stop"));
        // Going to Speech and back leaves the prep at 5:00 left and 25:00 used.
        press(button(w, "Speech"));
        assertTrue(text(w).contains("Left:  7:00"));
        press(button(w, "Prep"));
        assertTrue(text(w).contains("Left:  5:00\nUsed:  25:00"));
    }

    @Test
    void miscellaneousLinksAPrepAndASilentTimerWithoutSignals() throws Exception {
        TimerWindow w = open(start(), 1, 3);
        press(button(w, "Prep"));
        assertTrue(text(w).contains("Left:  5:00"));
        press(button(w, "Speech"));
        press(button(w, "Silent Timer"));
        assertTrue(text(w).contains("Left:  10:00"));
        // The signals menu item is off for the silent timer.
        assertFalse(((MenuItem) field(w, "signalsMenuItem")).isEnabled);
    }

    @Test
    void interpretationRunsPastZeroWithoutAlarm() throws Exception {
        TimerWindow w = open(start(), 1, 1);
        press(button(w, "Start"));
        assertEquals("", say(w, 11 * 60000)); // its red card closes by itself after 2 s
        assertNotNull(button(w, "Stop"));
        // Left stays at 0:00 while used goes on to 11:00.
        assertTrue(text(w).contains("Left:  0:00\nUsed:  11:00"));
    }

    @Test
    void prepTimeStaysDisabledAndHelpIsTheEventsOne() throws Exception {
        TimerWindow w = open(start(), 1, 0);
        assertNull(button(w, "View Prep"));
        press(button(w, "Start"));
        press(button(w, "Stop"));
        // Menu 101 opens nothing here, so the timer window stays on top.
        menu(w, 101);
        assertSame(w, get(Window::getTopMost));
        menuLater(w, 301);
        press(button(top(TimerHelp.class), "Ok"));
    }

    @Test
    void timeSignalDialogShowsTestsAndAppliesItsSettingsOnOk() throws Exception {
        TimerWindow w = open(start(), 1, 0);
        press(button(w, "Start"));
        menuLater(w, 1);
        TimeSignalDialog d = top(TimeSignalDialog.class);
        TimeSignalConfig config = d.getConfig();
        Object speech = field(d, "speechPanel"), prep = field(d, "prepPanel");
        ComboBox audio = (ComboBox) field(speech, "soundComboBox"), visual = (ComboBox) field(speech, "visualComboBox");
        try {
            // Initial choices: no sound, the first visual choice, minute index 7, which the test
            // button shows as an 8 minute card, and prep sound index 2.
            assertArrayEquals(new int[] {0, 0, 7, 2}, get(() -> new int[] {audio.getSelectedIndex(), visual.getSelectedIndex(),
                ((ComboBox) field(speech, "minuteComboBox")).getSelectedIndex(), ((ComboBox) field(prep, "soundComboBox")).getSelectedIndex()}));
            pressLater((Control) field(speech, "minuteTestButton"));
            press(button(top(AlertWindow.class), "8"));
            edt(() -> audio.select(1));
            // Cancel discards the sound choice, so the config keeps AUDIOTYPE_NONE.
            press(button(d, "Cancel"));
            assertEquals(TimeSignalConfig.AUDIOTYPE_NONE, config.getAudioType());

            menuLater(w, 1);
            top(TimeSignalDialog.class); // the same dialog again
            // The dialog's own menu: 1 is its help, 2 is About.
            menuLater(d, 1);
            press(button(top(TimeSignalHelp.class), "Ok"));
            menuLater(d, 2);
            press(button(top(About.class), "Ok"));
            edt(() -> {
                audio.select(1);
                visual.select(1);
            });
            Button minuteTest = (Button) field(speech, "minuteTestButton"), prepTest = (Button) field(prep, "testButton");
            // With tone chosen, each test button plays at once what its alert would play.
            assertEquals("low_tone", clips(tap(minuteTest)));
            assertEquals("one_minute thirty_seconds used", clips(tap(prepTest)));
            press(button(d, "OK"));
            // Oratory has 10:00, so 120000 ms in leaves the 8 minutes chosen above.
            assertEquals("low_tone", say(w, 120000)); // the 8 minute alert
        } finally {
            // Puts the visual duration back to 20 after OK applied the new visual choice, even if
            // a check fails.
            edt(() -> config.setVisualDuration(20));
        }
    }
}
