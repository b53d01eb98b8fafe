/*
 * Tests an AlertStack listening to a two-minute countdown: pushed alert times fire once each,
 * largest first, and one tick that passes several fires only the last.
 */
package timekeeper;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static timekeeper.TestApp.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class AlertStackTest {

    @Test
    void alertsLargestFirstOnceEachReportingTheLastPassed() throws Exception {
        start();
        CountdownTimer t = get(() -> new CountdownTimer(2, 0));
        AlertStack s = new AlertStack();
        List<Integer> alerts = new ArrayList<>();
        edt(() -> {
            s.addAlertListener(stack -> alerts.add(stack.getAlertTime().getTime()));
            for (int ms : new int[] {0, 60000, 10000, 30000, 60000, 90000})
                s.push(ms);
            t.addTimerListener(s);
            t.start();
        });
        long start = clock.now;
        for (int left : new int[] {100000, 90000, 60000, 59000, 5000, 0}) {
            // Sets the clock so that left ms remain of 120000; at 100000 no alert is due, and
            // 60000, pushed twice, fires once.
            clock.now = start + 120000 - left;
            edt(t::tick);
        }
        // 5000 left passes 30000 and 10000 in one tick: one alert, at 10000
        assertEquals(List.of(90000, 60000, 10000, 0), alerts);
    }
}
