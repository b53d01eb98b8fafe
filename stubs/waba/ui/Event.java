// Stand-in for the Waba platform: an event sent to a control.
package waba.ui;

public class Event {
    public int type;
    public Object target;

    public Event(int type, Object target) {
        this.type = type;
        this.target = target;
    }
}
