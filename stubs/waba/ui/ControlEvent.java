// Stand-in for the Waba platform: an event a control sends about itself.
package waba.ui;

public class ControlEvent extends Event {
    /** A button pressed, or a list, combo box, check, radio or tab chosen. */
    public static final int PRESSED = 300;
    /** A timer from Control.addTimer fired. */
    public static final int TIMER = 303;

    public ControlEvent(int type, Control target) {
        super(type, target);
    }
}
