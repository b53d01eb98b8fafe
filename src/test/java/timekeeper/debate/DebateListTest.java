/*
 * Drives the timer window of the debate formats: prep voice wording, setting and live viewing of
 * both sides' prep time, the view and info menus, and exit from the main and timer windows with
 * System.exit caught.
 */
package timekeeper.debate;

import static org.junit.jupiter.api.Assertions.*;
import static timekeeper.TestApp.*;

import java.lang.reflect.InvocationTargetException;
import java.security.Permission;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.jupiter.api.Test;

import superwaba.ext.xplat.ui.SpinList;
import timekeeper.Timekeeper;
import timekeeper.VoiceBank;
import timekeeper.ui.About;
import timekeeper.ui.EventView;
import timekeeper.ui.PrepTimeSetWindow;
import timekeeper.ui.PrepTimeView;
import timekeeper.ui.TimerWindow;
import waba.sys.Vm;
import waba.ui.*;

class DebateListTest {

    @Test
    void prepVoiceSaysTimeUsedInTheFirstHalfAndTimeLeftInTheSecond() throws Exception {
        // From the first task of the first format, Cross-X then Neg Prep reaches the 8 minute
        // prep.
        TimerWindow w = open(start(), 0, 0);
        press(button(w, "Cross-X"));
        press(button(w, "Neg Prep"));
        press(button(w, "Start"));
        // 30 s used of 8 minutes falls in the first half; 240 s more makes 4:30 used, so 3:30 is
        // left and spoken that way.
        assertEquals("thirty_seconds used", say(w, 30000));
        assertEquals("three_minutes thirty_seconds left", say(w, 240000));
    }

    @Test
    void prepTimeIsSetForBothSidesAndViewedLive() throws Exception {
        TimerWindow w = open(start(), 0, 0);
        menuLater(w, 101);
        PrepTimeSetWindow set = top(PrepTimeSetWindow.class);
        SpinList minutes = (SpinList) field(set, "minuteSpinList");
        // Index 4 of the minute list gives 5 minutes, as the view below shows for both sides.
        edt(() -> minutes.setSelectedIndex(4));
        press(button(set, "OK"));
        pressLater(button(w, "View Prep"));
        PrepTimeView view = top(PrepTimeView.class);
        assertEquals("Aff\nNeg\nLeft:  5:00\nUsed:  0:00\nLeft:  5:00\nUsed:  0:00\nOK\n", text(view));
        press(button(view, "OK"));
        press(button(w, "Cross-X"));
        press(button(w, "Neg Prep"));
        press(button(w, "Start"));
        // Menu 202 opens the view while Neg Prep runs, and the tick then updates the Neg column
        // live.
        menuLater(w, 202);
        view = top(PrepTimeView.class);
        tick(w, 60000);
        assertEquals("Aff\nNeg\nLeft:  5:00\nUsed:  0:00\nLeft:  4:00\nUsed:  1:00\nOK\n", text(view));
        press(button(view, "OK"));
        assertSame(w, get(Window::getTopMost));
    }

    @Test
    void viewAndInfoMenusShowTheEventHelpAndAbout() throws Exception {
        // Item 8 of the debate list is Public Forum.
        TimerWindow w = open(start(), 0, 8);
        menuLater(w, 201);
        EventView event = top(EventView.class);
        assertTrue(text(event).contains("Public Forum"));
        press(button(event, "OK"));
        menuLater(w, 301);
        press(button(top(TimerHelp.class), "Ok"));
        menuLater(w, 302);
        About about = top(About.class);
        assertTrue(text(about).contains(Timekeeper.APP_INFO.getName()));
        press(button(about, "Ok"));
        assertSame(w, get(Window::getTopMost));
    }

    @Test
    void exitInTheMainAndTheTimerWindowEndsTheProgram() throws Exception {
        MainWindow main = start();
        VoiceBank voice = VoiceBank.getInstance();
        MenuBar mainMenu = (MenuBar) field(main, "menubar");
        // Allows every permission but turns System.exit into a SecurityException that carries the
        // status, so the exit can be asserted without ending the test run.
        System.setSecurityManager(new SecurityManager() {
            public void checkPermission(Permission p) {
            }

            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            // The exception reaches the test wrapped in an InvocationTargetException.
            Exception e = assertThrows(InvocationTargetException.class, () -> edt(() -> {
                voice.play(VoiceBank.TIME);
                voice.play(VoiceBank.TIME); // waits in the queue
                mainMenu.choose(1);
            }));
            assertEquals("exit 0", e.getCause().getMessage());
            assertEquals(false, field(voice, "busy")); // onExit freed the voice bank

            TimerWindow w = open(main, 0, 0);
            MenuBar menu = (MenuBar) field(w, "menubar");
            AtomicReference<Exception> exit = new AtomicReference<>();
            // The timer window's exit asks for confirmation first, so the choice runs later and
            // its exception is kept for the check below.
            later(() -> {
                try {
                    menu.choose(5);
                } catch (SecurityException x) {
                    exit.set(x);
                }
            });
            press(button(top(MessageBox.class), "Yes"));
            // Waits up to 500 rounds of 10 ms for the exit.
            for (int i = 0; i < 500 && exit.get() == null; i++)
                Thread.sleep(10);
            assertEquals("exit 0", exit.get().getMessage());
            assertSame(main, get(Window::getTopMost));
            assertEquals(120, Vm.setDeviceAutoOff(0)); // onExit gave the device its auto-off back
        } finally {
            // Removes the security manager even when an assertion fails.
            System.setSecurityManager(null);
        }
    }
}
