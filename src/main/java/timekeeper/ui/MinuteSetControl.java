package timekeeper.ui;

import timekeeper.CountdownTimer;

import waba.ui.Button;
import waba.ui.Container;
import waba.ui.ControlEvent;
import waba.ui.Event;

/**
 * The "+" and "-" buttons, one above the other, that change the time limit of a countdown timer
 * in whole minutes. After each change the event is passed on with this control as its target.
 */
public class MinuteSetControl extends Container {
    private CountdownTimer timer;
    private Button plusButton;
    private Button minusButton;

    public MinuteSetControl(CountdownTimer timer) {
        this.timer = timer;
        plusButton = new Button("+");
        add(plusButton);
        minusButton = new Button("-");
        add(minusButton);
    }

    protected void onBoundsChanged() {
        int buttonHeight = (height - Screen.getGridSize()) / 2;
        plusButton.setRect(LEFT, TOP, width, buttonHeight);
        minusButton.setRect(LEFT, BOTTOM, width, buttonHeight);
    }

    protected void onColorsChanged(boolean changeAll) {
        super.onColorsChanged(changeAll);
        if (changeAll) {
            plusButton.setBackForeColors(backColor, foreColor);
            minusButton.setBackForeColors(backColor, foreColor);
        }
    }

    public void onEvent(Event event) {
        if (event.type == ControlEvent.PRESSED) {
            int minutes = timer.getMaxTime().getMinutes();
            if (event.target == plusButton)
                timer.setMaxTime(minutes + 1, 0);
            // Never below one minute.
            else if (event.target == minusButton && minutes > 1)
                timer.setMaxTime(minutes - 1, 0);
            else
                return;
            event.target = this;
        }
    }
}
