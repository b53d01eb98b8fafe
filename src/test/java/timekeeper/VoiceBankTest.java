/*
 * Checks that clips queued on the voice bank play one at a time, each next one only when the bank
 * receives an event. The clip timer's delay is set after each clip to the length of the clip just
 * played.
 */
package timekeeper;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static timekeeper.TestApp.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import waba.ui.Event;

class VoiceBankTest {

    @Test
    void queuedClipsPlayInOrderEachAfterTheLastOnesDuration() throws Exception {
        start();
        VoiceBank v = VoiceBank.getInstance();
        // All on the event thread, so the real clip timer cannot step in.
        List<String> steps = get(() -> {
            List<String> out = new ArrayList<>();
            ByteArrayOutputStream played = new ByteArrayOutputStream();
            PrintStream old = System.out;
            // Catches the "SoundClip.play" lines printed for each clip; finally puts the old
            // stream back even if a step fails.
            System.setOut(new PrintStream(played, true));
            try {
                v.clearQueue();
                v.play(VoiceBank.ONE_MINUTE);
                v.play(VoiceBank.LOW_TONE);
                v.play(VoiceBank.TIME);
                for (int i = 0; i < 4; i++) {
                    // Read from the clipTimer field in each round; with no clip timer the step
                    // records 0.
                    Object timer = field(v, "clipTimer");
                    out.add(played.toString().replaceAll("SoundClip.play timekeeper/sounds/|\\.wav\\R", "")
                            + " " + (timer == null ? 0 : ((javax.swing.Timer) field(timer, "swing")).getDelay()));
                    played.reset();
                    // Each event moves the queue on by one clip.
                    v.onEvent(new Event(303, v));
                }
            } finally {
                System.setOut(old);
            }
            return out;
        });
        // one_minute plays at once with a 700 ms delay before low_tone, and the fourth step finds
        // nothing left to play.
        assertEquals(List.of("one_minute 700", "low_tone 250", "time 500", " 0"), steps);
    }
}
