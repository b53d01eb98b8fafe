/*
 * For every debate format in the list, opens its timer window and checks the title, first task and
 * limit shown. It then walks the format's task graph and compares the walk with the text in
 * FORMATS. chain does the walk: it moves the event to each task with gotoTask, reads that task's
 * limit from the current timer and picks the next task by order.
 */
package timekeeper.debate;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static timekeeper.TestApp.*;

import org.junit.jupiter.api.Test;

import timekeeper.SpeechEvent;
import timekeeper.TimingTask;
import timekeeper.ui.TimerWindow;

import waba.ui.Container;
import waba.ui.ListBox;

class DebateFormatsTest {

    /** Per list item: the event, then its tasks from the first along the next ones, with the timer minutes (DebateHelp). */
    private static final String[][] FORMATS = {
        {"Policy (US High School)", "1AC 8, Cross-X 3, Neg Prep 8, 1NC 8, Cross-X 3, Aff Prep 8, 2AC 8, Cross-X 3, Neg Prep 8,"
            + " 2NC 8, Cross-X 3 [or 1NR], Neg Prep 8, 1NR 5, Aff Prep 8, 1AR 5, Neg Prep 8, 2NR 5, Aff Prep 8, 2AR 5"},
        {"Policy (US College)", "1AC 9, Cross-X 3, Neg Prep 10, 1NC 9, Cross-X 3, Aff Prep 10, 2AC 9, Cross-X 3, Neg Prep 10,"
            + " 2NC 9, Cross-X 3 [or 1NR], Neg Prep 10, 1NR 6, Aff Prep 10, 1AR 6, Neg Prep 10, 2NR 6, Aff Prep 10, 2AR 6"},
        {"Lincoln-Douglas (US High School)", "AC 6, Cross-X 3, Neg Prep 4, NC 7, Cross-X 3, Aff Prep 4, 1AR 4, Neg Prep 4, NR 6, Aff Prep 4, 2AR 3"},
        {"Lincoln-Douglas (NFA)", "AC 6, Cross-X 3, Neg Prep 4, NC 7, Cross-X 3, Aff Prep 4, 1AR 6, Neg Prep 4, NR 6, Aff Prep 4, 2AR 3"},
        {"Parliamentary (NPDA)", "Prep Time 15, 1PC 7, 1OC 8, 2PC 8, 2OC 8, OR 4, PR 5"},
        {"Parliamentary (CHSSA)", "Prep Time 20, 1PC 7, 1OC 7, 2PC 7, 2OC 7, OR 5, PR 5"},
        {"Parliamentary (WUDC)", "Prep Time 15, PM 7, LO 7, DPM 7, DLO 7, MG 7, MO 7, GW 7, OW 7"},
        {"Parliamentary (Asian)", "Prep Time 30, PM 7, LO 7, DPM 7, DLO 7, GW 7, OW 7, OR 4, GR 4"},
        {"Public Forum", "A1 4, B Prep 2, B1 4, Crossfire 1 3, A Prep 2, A2 4, B Prep 2, B2 4, Crossfire 2 3, A Prep 2,"
            + " A1 Summ 2, B Prep 2, B1 Summ 2, G Crossfire 3, A Prep 2, A2 Final 1, B Prep 2, B2 Final 1"},
        {"World Schools", "1st Pro 8, 1st Opp 8, 2nd Pro 8, 2nd Opp 8, 3rd Pro 8, 3rd Opp 8, Opp Reply 4, Pro Reply 4"},
        {"Karl Popper", "AC 6, 1N Cross-X 3, Neg Prep 8, NC 6, 1A Cross-X 3, Aff Prep 8, 1AR 5, 2N Cross-X 3, Neg Prep 8,"
            + " 1NR 5, 2A Cross-X 3, Aff Prep 8, 2AR 5, Neg Prep 8, 2NR 5"},
        {"Miscellaneous", "Speech 7"},
    };

    @Test
    void eachFormatChainsTheTasksAndLimitsThatTheHelpLists() throws Exception {
        Container tabs = (Container) field(start(), "tabPanel");
        // The first panel of the tab panel is the debate list.
        ListBox list = ((DebateList) ((Container[]) field(tabs, "panels"))[0]).getListBox();
        for (int i = 0; i < FORMATS.length; i++) {
            int item = i;
            later(() -> list.setSelectedIndex(item));
            TimerWindow w = top(TimerWindow.class);
            SpeechEvent event = (SpeechEvent) field(w, "speechEvent");
            // The window shows the event's name, then its first task and that task's limit.
            String[] first = FORMATS[i][1].split(",")[0].split(" (?=\\d+$)");
            assertEquals(FORMATS[i][0], get(w::getTitle).trim());
            // A tick replaces the event name in the title with the task name.
            tick(w, 0);
            assertEquals(first[0], get(w::getTitle).trim());
            assertTrue(text(w).contains("Left:  " + first[1] + ":00"), FORMATS[i][0]);
            // Closes the window before the next item opens another.
            edt(w::unpop);
            assertEquals(FORMATS[i][1], get(() -> chain(event)), FORMATS[i][0]);
        }
    }

    /** Goes to each task as the navigator does, then on to the first adjacent task with a higher order. */
    private static String chain(SpeechEvent event) {
        StringBuilder s = new StringBuilder();
        for (TimingTask t = event.getCurrentTask(), next; t != null; t = next) {
            event.gotoTask(t);
            // The minutes are read after gotoTask, so they are the limit the event's current timer
            // holds for this task.
            s.append(", ").append(t.getName()).append(' ').append(event.getCurrentTimer().getMaxTime().getMinutes());
            next = null;
            // The first adjacent task with a higher order becomes next, and any later one is
            // written as an alternative, as in "Cross-X 3 [or 1NR]". Order rises on every step, so
            // the walk ends at a task with no higher neighbour.
            for (int i = 0; i < t.nodeCount(); i++) {
                TimingTask n = (TimingTask) t.getAdjacentNode(i);
                if (n.getOrder() > t.getOrder()) {
                    if (next != null)
                        s.append(" [or ").append(n.getName()).append(']');
                    else
                        next = n;
                }
            }
        }
        // Drops the leading ", ".
        return s.substring(2);
    }
}
