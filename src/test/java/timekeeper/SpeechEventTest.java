/*
 * Tests task switching in SpeechEvent and in-round prep in DebateEvent. Moving to a speech task
 * gives a fresh stopped timer with that task's limit, a later prep task gets the earlier prep
 * timer back with its limit and used time, and reset returns to the first task with prep time
 * cleared. Setting in-round prep time changes both prep timers, but only on an event built with
 * some.
 */
package timekeeper;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static timekeeper.TestApp.*;

import org.junit.jupiter.api.Test;

import timekeeper.debate.DebateEvent;

class SpeechEventTest {

    /** Limit, used time and running state of the event's current timer. */
    private static String current(SpeechEvent e) throws Exception {
        return get(() -> {
            CountdownTimer t = e.getCurrentTimer();
            return t.getMaxTime().getTime() + " " + t.getElapsed(false).getTime() + " " + t.isRunning();
        });
    }

    @Test
    void speechTimerIsFreshPerTaskWhilePrepKeepsItsLimitAndTime() throws Exception {
        start();
        TimingTask ac = new TimingTask("AC", (byte) 2, 6, true, 1);
        TimingTask prep = new TimingTask("Prep", (byte) 4, 4, true, 2);
        TimingTask nc = new TimingTask("NC", (byte) 2, 7, true, 3);
        // Its limit of 0 doesn't apply: the assert below still shows the 4 min of the first prep
        // task.
        TimingTask prepAgain = new TimingTask("Prep", (byte) 4, 0, true, 4);
        SpeechEvent e = get(() -> new SpeechEvent("E", SpeechEvent.DEBATE, ac));
        edt(() -> e.getCurrentTimer().start());
        clock.now += 20000;
        edt(() -> {
            e.getCurrentTimer().stop();
            e.gotoTask(prep);
            e.getCurrentTimer().start();
        });
        clock.now += 30000;
        edt(() -> {
            e.getCurrentTimer().stop();
            e.gotoTask(nc);
        });
        // NC: 7 min is 420000 ms, none used, though AC ran 20000 ms.
        assertEquals("420000 0 false", current(e));
        edt(() -> e.gotoTask(prepAgain));
        assertEquals("240000 30000 false", current(e));
        edt(e::reset);
        assertEquals("AC 240000 0", get(() -> e.getCurrentTask().getName() + " "
                + e.getPrepTimer1().getMaxTime().getTime() + " " + e.getPrepTimer1().getElapsed(false).getTime()));
    }

    @Test
    void inRoundPrepSetsBothPrepTimersAndOnlyAnEventBuiltWithItChangesIt() throws Exception {
        start();
        TimingTask ac = new TimingTask("AC", (byte) 2, 6, true, 1);
        DebateEvent with = get(() -> new DebateEvent("D", SpeechEvent.DEBATE, ac, 8));
        DebateEvent without = get(() -> new DebateEvent("D", SpeechEvent.DEBATE, ac, 0));
        assertEquals("8 8", prep(with));
        edt(() -> with.setInRoundPrepTime(5));
        assertEquals("5 5", prep(with));
        edt(() -> with.setInRoundPrepTime(0));
        edt(() -> without.setInRoundPrepTime(5));
        // Setting 0 left the event built with 8 at 5; the event built with 0 stayed at 0.
        assertEquals("5 5 0 0 false", prep(with) + " " + prep(without) + " " + without.hasInRoundPrep());
    }

    private static String prep(DebateEvent e) throws Exception {
        return get(() -> e.getPrepTimer1().getMaxTime().getMinutes() + " " + e.getPrepTimer2().getMaxTime().getMinutes());
    }
}
