/*
 * Tests that an ElapsedTimer adds up separate runs and that reset stops and zeroes it, and that a
 * CountdownTimer's remaining time stops at zero.
 */
package timekeeper;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static timekeeper.TestApp.*;

import org.junit.jupiter.api.Test;

class ElapsedTimerTest {

    @Test
    void runsAddUpAcrossStopsAndResetClearsAndStops() throws Exception {
        start();
        ElapsedTimer t = get(ElapsedTimer::new);
        int[] ticks = {0};
        edt(() -> t.addTimerListener(timer -> ticks[0]++));
        edt(t::start);
        clock.now += 2000;
        edt(t::stop);
        clock.now += 5000;
        edt(t::start);
        clock.now += 3000;
        edt(t::stop);
        clock.now += 1000;
        // Runs of 2000 and 3000 ms; time passed while stopped isn't counted.
        assertEquals(5000, get(() -> t.getElapsed(true).getTime()));
        edt(t::reset);
        edt(t::reset);
        clock.now += 4000;
        // The 4000 ms after reset don't count, as the timer stays stopped.
        assertEquals("0 false", get(() -> t.getElapsed(true).getTime() + " " + t.isRunning()));
        // add, start, stop, start, stop, getElapsed, one reset (the second is skipped), getElapsed
        assertEquals(8, ticks[0]);
    }

    @Test
    void remainingStopsAtZero() throws Exception {
        start();
        CountdownTimer t = get(() -> new CountdownTimer(1, 0));
        edt(t::start);
        clock.now += 59500;
        assertEquals(500, get(() -> t.getRemaining(true).getTime()));
        clock.now += 2000;
        // 1500 ms past the one-minute limit still reads 0.
        assertEquals(0, get(() -> t.getRemaining(true).getTime()));
    }
}
