/*
 * Shows the current event's name in bold in a window the full screen wide and half as tall,
 * centered vertically, with an OK button that closes it.
 */
package timekeeper.ui;

import waba.fx.Font;
import waba.ui.Button;
import waba.ui.ControlEvent;
import waba.ui.Event;
import waba.ui.Label;
import waba.ui.Window;

/**
 * Displays the name of the current speech event.
 */
public class EventView extends Window {
    private Button okButton;

    public EventView(String eventName) {
        super("Event", (byte) 2);
        int gridSize = Screen.getGridSize();

        setRect(0, CENTER, Screen.getWidth(), Screen.getHeight() / 2);
        makeUnmovable();

        Label label = new Label(eventName, CENTER);
        add(label);
        label.setFont(Font.getFont("SW", true, 14));
        // Uses the window height set above: the name sits a fifth of it below the top.
        label.setRect(LEFT, TOP + height / 5, width, PREFERRED);

        // OK closes the view.
        add(okButton = new Button("OK"));
        // OK is a quarter of the window each way, one grid size above the bottom.
        okButton.setRect(CENTER, BOTTOM - gridSize, width / 4, height / 4);
        okButton.requestFocus();
    }

    public void onEvent(Event event) {
        if (event.type == ControlEvent.PRESSED && event.target == okButton)
            unpop();
    }
}
