// Stand-in for the Waba platform, written on Swing: a window that shows lines of text (each '|'
// starts a line; they scroll when they don't fit) over a row of buttons. A button closes it, and
// getPressedButtonIndex() tells which one.
package waba.ui;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class MessageBox extends Window {
    private final Lines lines;
    private final Button[] buttons;
    private final int buttonGap, insideGap;
    private int pressed = -1;

    public MessageBox(String title, String text) {
        this(title, text, new String[] {"Ok"}, 8, 4);
    }

    public MessageBox(String title, String text, String[] buttonLabels, int buttonGap, int insideGap) {
        super(title, (byte) 1);
        this.buttonGap = buttonGap;
        this.insideGap = insideGap;
        add(lines = new Lines(text.split("\\|", -1)));
        buttons = new Button[buttonLabels.length];
        for (int i = 0; i < buttons.length; i++)
            add(buttons[i] = new Button(buttonLabels[i]));
        setTextAlignment(CENTER);
    }

    public void setTextAlignment(int align) {
        for (Control c = lines.children; c != null; c = c.next)
            ((Label) c).setAlignment(align);
    }

    public int getPressedButtonIndex() {
        return pressed;
    }

    public void popupBlockingModal() {
        pressed = -1;
        super.popupBlockingModal();
    }

    /** The width of the row of buttons with the gaps between them. */
    private int buttonsWidth() {
        int width = -buttonGap;
        for (int i = 0; i < buttons.length; i++)
            width += buttons[i].getPreferredWidth() + buttonGap;
        return width;
    }

    public int getPreferredWidth() {
        return Math.min(waba.sys.Settings.screenWidth, Math.max(lines.getPreferredWidth(), buttonsWidth() + buttonGap) + 2 * insideGap + 2);
    }

    public int getPreferredHeight() {
        return Math.min(waba.sys.Settings.screenHeight, titleHeight() + lines.getPreferredHeight() + buttons[0].getPreferredHeight() + 3 * insideGap + 2);
    }

    protected void onBoundsChanged() {
        waba.fx.Rect area = getClientRect();
        int buttonHeight = buttons[0].getPreferredHeight(), buttonsWidth = buttonsWidth();
        lines.setRect(area.x + insideGap, area.y + insideGap, area.width - 2 * insideGap, area.height - buttonHeight - 3 * insideGap);
        buttons[0].setRect(area.x + (area.width - buttonsWidth) / 2, area.y + area.height - insideGap - buttonHeight, PREFERRED, buttonHeight);
        for (int i = 1; i < buttons.length; i++)
            buttons[i].setRect(AFTER + buttonGap, SAME, PREFERRED, buttonHeight);
    }

    public void onEvent(Event event) {
        if (event.type == ControlEvent.PRESSED)
            for (int i = 0; i < buttons.length; i++)
                if (event.target == buttons[i]) {
                    pressed = i;
                    unpop();
                }
    }

    /** The lines of text, one label each, in a scroll pane. */
    private static class Lines extends Container {
        private final JPanel view = new JPanel(null);

        Lines(String[] text) {
            super(new JScrollPane());
            ((JScrollPane) peer).setViewportView(view);
            ((JScrollPane) peer).setBorder(null);
            view.setOpaque(false);
            ((JScrollPane) peer).setOpaque(false);
            ((JScrollPane) peer).getViewport().setOpaque(false);
            for (int i = 0; i < text.length; i++)
                add(new Label(text[i]));
        }

        JPanel childPeer() {
            return view;
        }

        public int getPreferredWidth() {
            int w = 0;
            for (Control c = children; c != null; c = c.next)
                w = Math.max(w, c.getPreferredWidth());
            return w + 20;
        }

        public int getPreferredHeight() {
            return getChildren().length * children.font.fm.getHeight();
        }

        protected void onBoundsChanged() {
            int lineHeight = children.font.fm.getHeight();
            int lineWidth = Math.max(getPreferredWidth() - 20, width - 20);
            int y = 0;
            for (Control c = children; c != null; c = c.next, y += lineHeight)
                c.setRect(0, y, lineWidth, lineHeight);
            view.setPreferredSize(new java.awt.Dimension(lineWidth, y));
            view.revalidate();
        }
    }
}
