// Stand-in for the Waba platform: a repeating timer that sends TIMER events to its control, on
// Swing's event thread, until Control.removeTimer.
package waba.ui;

public class Timer {
    final javax.swing.Timer swing;

    Timer(Control target, int millis) {
        swing = new javax.swing.Timer(millis, e -> target.postEvent(new ControlEvent(ControlEvent.TIMER, target)));
        swing.start();
    }
}
