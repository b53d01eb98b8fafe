/*
 * Checks the debate timer window: start, stop and reset with their beep, plus and minus limits,
 * task navigation and prep time, alert cards and alarm. It also covers parliamentary tones, high
 * contrast and the menu button. The static helpers read the window through the event thread: shows
 * matches the Left and Used lines, bold tells the suggested next task and card checks the alert
 * card on top.
 */
package timekeeper.ui;

import static org.junit.jupiter.api.Assertions.*;
import static timekeeper.TestApp.*;

import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import javax.swing.JPopupMenu;

import org.junit.jupiter.api.Test;

import timekeeper.TimeSignalConfig;
import timekeeper.debate.DebateList;

import waba.fx.Color;
import waba.ui.Button;
import waba.ui.Container;
import waba.ui.MainWindow;
import waba.ui.MessageBox;
import waba.ui.Window;

class TimerWindowTest {

    /**
     * Prefix of each line printed when a clip plays; tests look for it followed by a clip name.
     */
    static final String SND = "SoundClip.play timekeeper/sounds/";

    static DebateList debates(MainWindow main) throws Exception {
        // The first panel of the tab panel is the debate list.
        return (DebateList) ((Container[]) field(field(main, "tabPanel"), "panels"))[0];
    }

    static void shows(TimerWindow w, String left, String used) throws Exception {
        String t = text(w);
        // The whole window text becomes the failure message.
        assertTrue(t.contains("Left:  " + left + "\nUsed:  " + used + "\n"), t);
    }

    static String title(Window w) throws Exception {
        return get(() -> w.getTitle().trim());
    }

    static boolean bold(Button b) throws Exception {
        return get(() -> b.getFont().toAwt().isBold());
    }

    /** The visual alert card on top, checked. */
    static Button card(String text, Color color) throws Exception {
        // The card's text is the time left and its back color is the card color.
        Button card = (Button) field(top(AlertWindow.class), "card");
        assertEquals(text, get(card::getText));
        assertEquals(color, get(card::getBackColor));
        return card;
    }

    @Test
    void startStopFollowTheClockWithABeepAndResetRestoresTheLimit() throws Exception {
        TimerWindow w = open(start(), 0, 0);
        Button ss = button(w, "Start"), reset = button(w, "Reset");
        // Reset is off for a fresh timer and while the timer runs.
        assertFalse(get(reset::isEnabled));
        assertTrue(sounds(tap(ss)).contains(SND + "short_tone"));
        assertEquals("Stop", get(ss::getText));
        tick(w, 5000);
        shows(w, "7:55", "0:05");
        assertFalse(get(reset::isEnabled));
        assertTrue(sounds(tap(ss)).contains(SND + "short_tone"));
        assertEquals("Start", get(ss::getText));
        // A tick while stopped changes nothing, so 7:55 stays.
        tick(w, 5000);
        shows(w, "7:55", "0:05");
        press(ss);
        tick(w, 5000);
        press(ss);
        shows(w, "7:50", "0:10");
        // Reset turns on once the timer is stopped with time used, and it puts back the 8:00
        // limit.
        assertTrue(get(reset::isEnabled));
        assertTrue(sounds(tap(reset)).contains(SND + "short_tone"));
        shows(w, "8:00", "0:00");
        assertFalse(get(reset::isEnabled));
    }

    @Test
    void plusMinusSetWholeMinutesKeptByTheTaskOnlyWhileReset() throws Exception {
        TimerWindow w = open(start(), 0, 0);
        // Plus raises 8:00 to 9:00, and the task keeps 9:00 after going to Cross-X and back.
        press(button(w, "+"));
        shows(w, "9:00", "0:00");
        press(button(w, "Cross-X"));
        shows(w, "3:00", "0:00");
        press(button(w, "1AC"));
        shows(w, "9:00", "0:00");
        Button plus = button(w, "+"), minus = button(w, "-");
        // Ten presses from 9:00 would pass below 1:00, but the limit stops at 1:00.
        for (int i = 0; i < 10; i++)
            press(minus);
        shows(w, "1:00", "0:00");
        press(button(w, "Start"));
        // Both are off while the timer runs.
        assertFalse(get(plus::isEnabled));
        assertFalse(get(minus::isEnabled));
        press(button(w, "Stop"));
        press(button(w, "Reset"));
        assertTrue(get(plus::isEnabled));
        assertTrue(get(minus::isEnabled));
    }

    @Test
    void navigationKeepsPrepTimeAndStartsSpeechesFreshUntilResetRound() throws Exception {
        TimerWindow w = open(start(), 0, 0);
        Button next = button(w, "Cross-X");
        assertTrue(bold(next));
        press(button(w, "Start"));
        tick(w, 20000);
        // Navigation buttons are off while the timer runs.
        assertFalse(get(next::isEnabled));
        press(button(w, "Stop"));
        press(next);
        assertEquals("Cross-X", title(w));
        shows(w, "3:00", "0:00");
        // After the move, bold marks Neg Prep as next and no longer 1AC.
        assertFalse(bold(button(w, "1AC")));
        assertTrue(bold(button(w, "Neg Prep")));
        press(button(w, "Neg Prep"));
        shows(w, "8:00", "0:00");
        press(button(w, "Start"));
        tick(w, 30000);
        press(button(w, "Stop"));
        // Speeches start fresh at 8:00, while going back to Neg Prep keeps its 0:30 used.
        press(button(w, "1NC"));
        assertEquals("1NC", title(w));
        shows(w, "8:00", "0:00");
        press(button(w, "Neg Prep"));
        assertEquals("Neg Prep", title(w));
        shows(w, "7:30", "0:30");
        assertTrue(get(button(w, "Reset")::isEnabled));

        // Menu 3 resets the round after Yes: back to 1AC, with prep at 8:00 again.
        menuLater(w, 3);
        press(button(top(MessageBox.class), "Yes"));
        assertEquals("1AC", title(w));
        shows(w, "8:00", "0:00");
        press(button(w, "Cross-X"));
        press(button(w, "Neg Prep"));
        shows(w, "8:00", "0:00");

        Navigator nav = (Navigator) field(w, "taskNavigator");
        // Moves the navigator straight to an adjacent node.
        edt(() -> nav.setNode(nav.getNode().getAdjacentNode(0)));
        for (Button b : (Button[]) field(nav, "buttons"))
            assertTrue((int) field(b, "height") > 0); // laid out with no new setRect
    }

    @Test
    void speechShowsAlertCardsThenAlarmsStopsAndResets() throws Exception {
        TimerWindow w = open(start(), 0, 0);
        Button minus = button(w, "-");
        // Six presses take 8:00 down to 2:00.
        for (int i = 0; i < 6; i++)
            press(minus);
        shows(w, "2:00", "0:00");
        press(button(w, "Start"));
        // At one minute left a green "1" card comes up, and at 30 s a yellow "30".
        later(tickOf(w, 60000));
        press(card("1", Color.GREEN));
        later(tickOf(w, 30000));
        press(card("30", Color.YELLOW));
        // The last tick runs on its own thread so the red card can be checked before that tick
        // returns.
        FutureTask<String> out = new FutureTask<>(() -> sounds(tickOf(w, 30000)));
        new Thread(out).start();
        card("0", Color.RED);
        String played = out.get(10, TimeUnit.SECONDS); // the card closes by itself
        assertTrue(played.contains(SND + "high_tone") && played.contains(SND + "low_tone"), played);
        // After the alarm the timer is stopped and reset to 2:00, with its window on top again.
        assertSame(w, get(Window::getTopMost));
        assertEquals("Start", get(button(w, "Start")::getText));
        shows(w, "2:00", "0:00");
    }

    @Test
    void parliamentarySpeechTonesOneMinuteInAndOneMinuteBeforeTheEnd() throws Exception {
        MainWindow main = start();
        TimeSignalConfig config = (TimeSignalConfig) field(debates(main), "timeSignalConfig");
        // The config is shared from the debate list, so its visual duration is saved here and
        // restored in finally.
        int visual = get(config::getVisualDuration);
        edt(() -> config.setVisualDuration(0));
        try {
            TimerWindow w = open(main, 0, 4);
            // Item 4 is Parliamentary (NPDA), whose 1PC has 7:00.
            press(button(w, "1PC"));
            shows(w, "7:00", "0:00");
            press(button(w, "Start"));
            sounds(() -> { }); // lets clips still queued from before play out
            String low = SND + "low_tone.wav";
            // One minute in plays a low tone, two minutes in plays nothing, and six minutes in,
            // one before the end, plays a low tone again.
            assertEquals(low, sounds(tickOf(w, 60000)).trim());
            assertEquals("", sounds(tickOf(w, 60000)).trim());
            assertEquals(low, sounds(tickOf(w, 240000)).trim());
        } finally {
            edt(() -> config.setVisualDuration(visual));
        }
    }

    @Test
    void highContrastSwitchesToBlackOnWhiteAndBack() throws Exception {
        TimerWindow w = open(start(), 0, 0);
        Color back = get(w::getBackColor), fore = get(w::getForeColor);
        StartStopButton ss = (StartStopButton) field(w, "startStopButton");
        // Menu 2 toggles high contrast: white back, black text and no color coding on the
        // start-stop button.
        menu(w, 2);
        assertEquals(Color.WHITE, get(w::getBackColor));
        assertEquals(Color.BLACK, get(w::getForeColor));
        assertFalse(get(ss::isColorCoded));
        assertEquals(Color.WHITE, get(ss::getBackColor));
        menu(w, 2);
        assertEquals(back, get(w::getBackColor));
        assertEquals(fore, get(w::getForeColor));
        assertTrue(get(ss::isColorCoded));
        // Color coding returns, with the green start button.
        assertEquals(Color.GREEN, get(ss::getBackColor));
    }

    @Test
    void menuButtonOpensTheMenusAndMainMenuGoesBackAfterYes() throws Exception {
        MainWindow main = start();
        TimerWindow w = open(main, 0, 0);
        press(button(w, "Menu"));
        // The menu bar's Swing popup is read to see that it opened.
        JPopupMenu popup = (JPopupMenu) field(field(w, "menubar"), "peer");
        assertTrue(get(popup::isShowing));
        edt(() -> popup.setVisible(false));
        menuLater(w, 4);
        // Menu 4 asks first; No keeps the timer window, and Yes goes back to the main window.
        press(button(top(MessageBox.class), "No"));
        assertSame(w, get(Window::getTopMost));
        menuLater(w, 4);
        press(button(top(MessageBox.class), "Yes"));
        assertSame(main, get(Window::getTopMost));
    }
}
