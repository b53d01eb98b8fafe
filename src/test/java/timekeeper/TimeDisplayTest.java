/*
 * Tests that a TimeDisplay on a two-minute countdown rounds time used up and time left down to
 * whole seconds.
 */
package timekeeper;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static timekeeper.TestApp.*;

import org.junit.jupiter.api.Test;

import timekeeper.ui.TimeDisplay;

class TimeDisplayTest {

    @Test
    void usedRoundsUpAndLeftRoundsDown() throws Exception {
        start();
        TimeDisplay d = get(TimeDisplay::new);
        CountdownTimer t = get(() -> new CountdownTimer(2, 0));
        edt(() -> t.addTimerListener(d));
        assertEquals("Left:  2:00\nUsed:  0:00\n", text(d));
        edt(t::start);
        clock.now += 1500;
        edt(t::tick);
        assertEquals("Left:  1:58\nUsed:  0:02\n", text(d));
        clock.now += 58000;
        edt(t::tick);
        // At 59500 ms, 60.5 s left and 59.5 s used both show 1:00.
        assertEquals("Left:  1:00\nUsed:  1:00\n", text(d));
    }
}
