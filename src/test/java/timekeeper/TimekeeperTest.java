/*
 * Checks the started main window: its class, both tab labels, the debate tab's content, the voice
 * bank and the device auto-off. It then checks that help on menu 101 follows the active tab and
 * that About on menu 102 shows each AppInfo field.
 */
package timekeeper;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static timekeeper.TestApp.*;

import javax.swing.JToggleButton;

import org.junit.jupiter.api.Test;

import timekeeper.debate.DebateHelp;
import timekeeper.ie.IEHelp;
import timekeeper.ui.About;

import waba.sys.Vm;
import waba.ui.MainWindow;
import waba.ui.TabPanel;

class TimekeeperTest {

    @Test
    void startShowsBothTabsAndHasAVoiceBank() throws Exception {
        MainWindow main = start();
        assertTrue(main instanceof timekeeper.platform.std.Timekeeper);
        // The tab buttons are read from the tabs field of the tabPanel.
        JToggleButton[] tabs = (JToggleButton[]) field(field(main, "tabPanel"), "tabs");
        assertEquals("Debates", tabs[0].getText());
        assertEquals("Individual Events", tabs[1].getText());
        assertTrue(text((TabPanel) field(main, "tabPanel")).contains("Select Debate Format"));
        assertNotNull(VoiceBank.getInstance());
        assertEquals(0, Vm.setDeviceAutoOff(0)); // the device stays on while the program runs
    }

    @Test
    void helpFollowsTheActiveTab() throws Exception {
        MainWindow main = start();
        TabPanel tabs = (TabPanel) field(main, "tabPanel");
        // With the debate tab active, menu 101 opens DebateHelp.
        menuLater(main, 101);
        press(button(top(DebateHelp.class), "Ok"));
        // After switching to tab 1, the same menu item opens IEHelp instead.
        edt(() -> tabs.setActiveTab(1));
        menuLater(main, 101);
        IEHelp help = top(IEHelp.class);
        assertTrue(text(help).contains("Extemporaneous"));
        press(button(help, "Ok"));
        edt(() -> tabs.setActiveTab(0));
    }

    @Test
    void aboutShowsTheAppInfo() throws Exception {
        MainWindow main = start();
        menuLater(main, 102);
        About about = top(About.class);
        String shown = text(about);
        AppInfo info = Timekeeper.APP_INFO;
        // Each field must appear in the About text; the string that fails is the assertion
        // message.
        for (String s : new String[] {info.getName(), info.getVersion(), info.getCopyrightYear(), info.getAuthor(), info.getEmailAddr(), info.getHomepage()})
            assertTrue(shown.contains(s), s);
        press(button(about, "Ok"));
    }
}
