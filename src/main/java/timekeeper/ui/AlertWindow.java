package timekeeper.ui;

import timekeeper.TimeInterval;

import waba.fx.Color;
import waba.fx.Font;
import waba.sys.Convert;
import waba.ui.Button;
import waba.ui.ControlEvent;
import waba.ui.Event;
import waba.ui.Timer;
import waba.ui.Window;

/**
 * The visual time signal: a full-screen card with the minutes left on green, the seconds left on
 * yellow, or 0 on red once time has expired. It closes by itself after ALERT_DURATION ms, or
 * when tapped.
 */
public class AlertWindow extends Window {

    /*
     * The duration that the card is displayed.
     */
    private static final int ALERT_DURATION = 2000;

    private Button card;
    private Timer timer;

    public AlertWindow(TimeInterval alertTime) {
        super("", (byte) 0);
        setRect(0, 0, Screen.getWidth(), Screen.getHeight());
        makeUnmovable();

        Color color;
        int time;
        if (alertTime.getMinutes() > 0) {
            color = Color.GREEN;
            time = alertTime.getMinutes();
        }
        else if (alertTime.getSeconds() > 0) {
            color = Color.YELLOW;
            time = alertTime.getSeconds();
        }
        else {
            color = Color.RED;
            time = 0;
        }

        card = new Button(Convert.toString(time));
        add(card);
        card.setFont(Font.getFont("SW", true, Screen.getHeight() / 2));
        card.setBackForeColors(color, Color.BLACK);
        card.setRect(getClientRect());
    }

    protected void onPopup() {
        timer = addTimer(ALERT_DURATION);
    }

    protected void onUnpop() {
        removeTimer(timer);
    }

    public void onEvent(Event event) {
        if ((event.type == ControlEvent.PRESSED && event.target == card) ||
            (event.type == ControlEvent.TIMER && event.target == this))
            unpop();
    }
}
