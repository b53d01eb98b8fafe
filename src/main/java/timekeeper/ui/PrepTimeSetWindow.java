package timekeeper.ui;

import superwaba.ext.xplat.ui.SpinList;

import timekeeper.debate.DebateEvent;

import waba.fx.Font;
import waba.ui.Button;
import waba.ui.ControlEvent;
import waba.ui.Event;
import waba.ui.Label;
import waba.ui.Window;

/**
 * Displays the in-round prep time currently set, and
 * allows the user to change it.
 */
public class PrepTimeSetWindow extends Window {
    /**
     * Static and reassigned by each constructor.
     */
    public static int gridSize;

    // UI components.
    private SpinList minuteSpinList;
    private Button okButton, cancelButton;

    // The DebateEvent to control.
    private DebateEvent debate;

    public PrepTimeSetWindow(DebateEvent debate) {
        super("Prep Time", (byte) 2);
        gridSize = Screen.getGridSize();

        // Grand ol' drawable window area.
        setRect(0, CENTER, Screen.getWidth(),
                Screen.getHeight() / 2);
        makeUnmovable();

        // Figure out a font to use.
        Font font = Font.getFont("SW", false, 14);

        // Layout the - number of minutes - label.
        Label label = new Label("minutes", CENTER);
        add(label);
        label.setFont(font);
        label.setRect(CENTER, TOP + height / 5, PREFERRED, PREFERRED);

        // Layout the number of minutes SpinList.
        minuteSpinList = new SpinList(new String[] {" [1,9]",
                                      "[10,99]"
                                                   },
                                      debate.getInRoundPrepTime() - 1);
        add(minuteSpinList);
        minuteSpinList.setFont(font);

        minuteSpinList.setRect(BEFORE - 2 * gridSize, SAME, PREFERRED, PREFERRED);

        minuteSpinList.requestFocus();

        // OK and Cancel buttons.
        add(okButton = new Button("OK"));
        add(cancelButton = new Button("Cancel"));

        // Place buttons side by side.
        okButton.setRect(
            CENTER - width / 8,
            BOTTOM - gridSize,
            width / 4, height / 4);

        cancelButton.setRect(AFTER + gridSize, SAME, SAME, SAME);

        // The constructor reads the debate through its parameter; onEvent uses this field.
        this.debate = debate;
    }

    public void onEvent(Event event) {
        switch (event.type) {
        case ControlEvent.PRESSED:
            if (event.target == okButton) {
                // Set and unpop.
                debate.setInRoundPrepTime(minuteSpinList.getSelectedIndex() + 1);
                unpop();
            } else if (event.target == cancelButton) {
                // Just unpop.
                unpop();
            }
            break;
        }
    }
}
