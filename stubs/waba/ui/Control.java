// Stand-in for the Waba platform, written on Swing: the base of every control. Each control keeps
// a Swing component (its peer) at the bounds that setRect gives it inside its parent.
package waba.ui;

import javax.swing.JComponent;
import javax.swing.JPanel;

import waba.fx.Color;
import waba.fx.Font;
import waba.fx.Graphics;
import waba.fx.Rect;
import waba.sys.Settings;

public class Control {
    public static final int PREFERRED = 100000;
    public static final int LEFT = 110000;
    public static final int CENTER = 120000;
    public static final int RIGHT = 130000;
    public static final int TOP = 140000;
    public static final int BOTTOM = 150000;
    public static final int BEFORE = 170000;
    public static final int SAME = 180000;
    public static final int AFTER = 190000;

    protected int x, y, width, height;
    protected Container parent;
    protected Control next;
    protected Color backColor, foreColor;
    /**
     * The name "SW" changes nothing in this stub, whose Font always builds a sans-serif Swing font
     * of the given size and boldness, while on Waba the name picks the typeface.
     */
    protected Font font = Font.getFont("SW", false, 12);
    protected final JComponent peer;

    /** A control drawn by its own onPaint. */
    protected Control() {
        this(null);
    }

    protected Control(JComponent swing) {
        // Only a control built without a Swing component gets this panel, which calls onPaint; for
        // Button, Label and the other Swing-backed controls the Swing component paints itself and
        // onPaint is never called, whereas on Waba every control draws itself in its own onPaint.
        peer = swing != null ? swing : new JPanel(null) {
            protected void paintComponent(java.awt.Graphics g) {
                super.paintComponent(g);
                paintPeer(g);
            }
        };
        backColor = Color.fromAwt(peer.getBackground());
        foreColor = Color.fromAwt(peer.getForeground());
        peer.setFont(font.toAwt());
    }

    void paintPeer(java.awt.Graphics g) {
        onPaint(new Graphics(g));
    }

    /**
     * Places the control. A coordinate near a constant is that constant plus the difference:
     * LEFT/TOP/RIGHT/BOTTOM/CENTER within the parent's client area, BEFORE/SAME/AFTER against the
     * control placed last in the same container. A size near PREFERRED or SAME is the preferred
     * size or the last control's size plus the difference.
     */
    public void setRect(int x, int y, int width, int height) {
        Rect area = parent != null ? parent.getClientRect() : new Rect(0, 0, Settings.screenWidth, Settings.screenHeight);
        Control last = parent != null ? parent.lastPlaced : null;
        Rect lastRect = last != null ? new Rect(last.x, last.y, last.width, last.height) : new Rect(0, 0, 0, 0);
        this.width = size(width, getPreferredWidth(), lastRect.width);
        this.height = size(height, getPreferredHeight(), lastRect.height);
        this.x = place(x, this.width, area.x, area.width, lastRect.x, lastRect.width);
        this.y = place(y, this.height, area.y, area.height, lastRect.y, lastRect.height);
        peer.setBounds(this.x, this.y, this.width, this.height);
        if (parent != null)
            parent.lastPlaced = this;
        onBoundsChanged();
    }

    public void setRect(Rect r) {
        setRect(r.x, r.y, r.width, r.height);
    }

    private static int size(int value, int preferred, int last) {
        int base = (value + 5000) / 10000 * 10000;
        if (base == PREFERRED)
            return preferred + value - base;
        if (base == SAME)
            return last + value - base;
        return value;
    }

    private static int place(int value, int size, int start, int extent, int last, int lastSize) {
        int base = (value + 5000) / 10000 * 10000, d = value - base;
        switch (base) {
            case LEFT: case TOP: return start + d;
            case RIGHT: case BOTTOM: return start + extent - size + d;
            case CENTER: return start + (extent - size) / 2 + d;
            case BEFORE: return last - size + d;
            case SAME: return last + d;
            case AFTER: return last + lastSize + d;
            default: return value;
        }
    }

    public int getPreferredWidth() {
        return peer.getPreferredSize().width;
    }

    public int getPreferredHeight() {
        return peer.getPreferredSize().height;
    }

    public Rect getClientRect() {
        return new Rect(0, 0, width, height);
    }

    public Container getParent() {
        return parent;
    }

    public Window getParentWindow() {
        Control c = this;
        while (c != null && !(c instanceof Window))
            c = c.parent;
        return (Window) c;
    }

    public Control getNext() {
        return next;
    }

    public void setBackForeColors(Color back, Color fore) {
        backColor = back;
        foreColor = fore;
        peer.setBackground(back.toAwt());
        peer.setForeground(fore.toAwt());
        onColorsChanged(true);
    }

    public void setBackColor(Color back) {
        setBackForeColors(back, foreColor);
    }

    public Color getBackColor() {
        return backColor;
    }

    public Color getForeColor() {
        return foreColor;
    }

    public void setFont(Font font) {
        this.font = font;
        peer.setFont(font.toAwt());
    }

    public Font getFont() {
        return font;
    }

    public void setEnabled(boolean enabled) {
        peer.setEnabled(enabled);
    }

    public boolean isEnabled() {
        return peer.isEnabled();
    }

    public void setVisible(boolean visible) {
        peer.setVisible(visible);
    }

    public void setFocusLess(boolean focusLess) {
        peer.setFocusable(!focusLess);
    }

    public void requestFocus() {
        peer.requestFocusInWindow();
    }

    public void repaint() {
        peer.repaint();
    }

    public void repaintNow() {
        peer.paintImmediately(0, 0, width, height);
    }

    /** Starts a timer that sends a TIMER event to this control every millis ms. */
    public Timer addTimer(int millis) {
        return new Timer(this, millis);
    }

    public boolean removeTimer(Timer timer) {
        if (timer == null || !timer.swing.isRunning())
            return false;
        timer.swing.stop();
        return true;
    }

    /** Sends the event to its target's onEvent, then up each parent to the window. */
    public void postEvent(Event event) {
        for (Control c = (Control) event.target; c != null; c = c.parent)
            c.onEvent(event);
    }

    public void onEvent(Event event) {
    }

    public void onPaint(Graphics g) {
    }

    protected void onAdd() {
    }

    protected void onBoundsChanged() {
    }

    protected void onColorsChanged(boolean colorsChanged) {
    }
}
