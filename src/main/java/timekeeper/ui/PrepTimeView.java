package timekeeper.ui;

import timekeeper.CountdownTimer;

import waba.fx.Font;
import waba.ui.Button;
import waba.ui.ControlEvent;
import waba.ui.Event;
import waba.ui.Label;
import waba.ui.Window;

/**
 * A view of CountdownTimers for each of the two prep times.
 */
public class PrepTimeView extends Window {
    /**
     * Static and reassigned by each constructor.
     */
    public static int gridSize;

    // The two prep times to track.
    private CountdownTimer prepTimer1, prepTimer2;

    // The two time displays.
    private TimeDisplay prepDisplay1, prepDisplay2;

    // To close the window.
    private Button okButton;

    /**
     * The timers are passed in and only observed; nothing in this window starts, stops or resets
     * them.
     */
    public PrepTimeView(String name1, CountdownTimer prepTimer1,
                        String name2, CountdownTimer prepTimer2) {
        super("Prep Times", (byte) 2);
        // Double buffering is turned on for this window; both time displays are redrawn as the
        // timers report.
        setDoubleBuffer(true);

        gridSize = Screen.getGridSize();

        // Grand ol' drawable window area.
        setRect(0, 0, Screen.getWidth(), Screen.getHeight());
        makeUnmovable();

        // Layout the name of the side this is for.
        Label label = new Label(name1, CENTER);
        add(label);

        label.setFont(Font.getFont("SW", true, 14));
        label.setRect(LEFT,
                      TOP + gridSize,
                      width / 2 - gridSize, PREFERRED);

        // Layout the second prep label.
        label = new Label(name2, CENTER);
        add(label);
        label.setFont(Font.getFont("SW", true, 14));
        label.setRect(AFTER,
                      SAME,
                      width / 2 - gridSize, PREFERRED);

        // Track the timers.
        this.prepTimer1 = prepTimer1;
        this.prepTimer2 = prepTimer2;

        // Layout the first display.
        prepDisplay1 = new TimeDisplay();
        add(prepDisplay1);

        prepDisplay1.setRect(
            LEFT + gridSize,
            TOP + this.height / 4,
            width / 2, height / 4);

        // Layout the second display.
        prepDisplay2 = new TimeDisplay();
        add(prepDisplay2);

        prepDisplay2.setRect(
            RIGHT - gridSize,
            SAME,
            width / 2, height / 4);

        // OK goes in middle.  They don't get a cancel!
        add(okButton = new Button("OK"));
        okButton.setRect(
            CENTER,
            BOTTOM - gridSize,
            width / 4, height / 5);

        // Give the OK button the focus.
        okButton.requestFocus();
    }

    /**
     * The displays listen only while the window is shown. Keep this paired with onUnpop so each
     * popup adds exactly the listeners that unpop removes.
     */
    protected void onPopup() {
        super.onPopup();
        // After having popped up the window, set the timer listeners.
        prepTimer1.addTimerListener(prepDisplay1);
        prepTimer2.addTimerListener(prepDisplay2);
    }

    protected void onUnpop() {
        super.onUnpop();
        // Remove the displays on unpop.
        prepTimer1.removeTimerListener(prepDisplay1);
        prepTimer2.removeTimerListener(prepDisplay2);
    }

    public void onEvent(Event event) {
        switch (event.type) {
        case ControlEvent.PRESSED:
            // OK only closes the view; the timers keep whatever state they had.
            if (event.target == okButton)
                // Simply unpop if they want to stop seeing this.
            {
                unpop();
            }
            break;
        }
    }
}
