// Stand-in for the Waba platform, written on Swing: a window with a title bar, shown on the
// screen of waba.applet.Applet. popupModal and popupBlockingModal show it over the windows below,
// which then get no input, and return only after unpop(). A tap on the title opens the menus.
package waba.ui;

import java.awt.EventQueue;
import java.awt.SecondaryLoop;
import java.awt.Toolkit;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import javax.swing.JComponent;
import javax.swing.JLayeredPane;

import waba.fx.Font;
import waba.fx.Rect;

public class Window extends Container {
    /** The screen that windows are shown on; set by waba.applet.Applet.main. */
    public static JLayeredPane screen;
    private static final ArrayList<Window> popped = new ArrayList<>();

    protected MenuBar menubar;
    protected Font titleFont = Font.getFont("SW", true, 12);
    private String title;
    private final byte borderStyle;
    private JComponent blocker;
    private SecondaryLoop loop;

    public Window(String title, byte borderStyle) {
        this.title = title;
        this.borderStyle = borderStyle;
        peer.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent e) {
                if (e.getY() < getClientRect().y && menubar != null)
                    popupMenuBar();
            }
        });
    }

    void paintPeer(java.awt.Graphics g) {
        int titleHeight = getClientRect().y;
        if (titleHeight > 0) {
            g.setColor(foreColor.toAwt());
            g.fillRect(0, 0, width, titleHeight);
            g.setColor(backColor.toAwt());
            g.setFont(titleFont.toAwt());
            g.drawString(title, 2, titleHeight - 4);
        }
        g.setColor(foreColor.toAwt());
        if (borderStyle != 0)
            g.drawRect(0, 0, width - 1, height - 1);
        super.paintPeer(g);
    }

    public void setTitle(String title) {
        this.title = title;
        repaint();
    }

    public String getTitle() {
        return title;
    }

    public void setTitleFont(Font font) {
        titleFont = font;
        repaint();
    }

    public void setMenuBar(MenuBar menuBar) {
        menubar = menuBar;
        menuBar.parent = this;
    }

    public void popupMenuBar() {
        menubar.show(this);
    }

    /** Windows in this stand-in never move. */
    public void makeUnmovable() {
    }

    /** Swing always paints double buffered. */
    public void setDoubleBuffer(boolean doubleBuffer) {
    }

    /** The area below the title bar and inside the border. */
    public Rect getClientRect() {
        int titleHeight = titleHeight();
        int border = borderStyle != 0 ? 1 : 0;
        return new Rect(border, Math.max(titleHeight, border), width - 2 * border, height - Math.max(titleHeight, border) - border);
    }

    int titleHeight() {
        return title == null || title.length() == 0 ? 0 : titleFont.fm.getHeight() + 4;
    }

    public void setFocus(Control control) {
        control.requestFocus();
    }

    public void popupModal() {
        popupBlockingModal();
    }

    /** Shows the window over the screen and returns after unpop(). */
    public void popupBlockingModal() {
        if (width == 0)
            setRect(CENTER, CENTER, PREFERRED, PREFERRED);
        popped.add(this);
        if (screen != null) {
            blocker = new JComponent() { };
            blocker.addMouseListener(new MouseAdapter() { });
            blocker.setBounds(0, 0, screen.getWidth(), screen.getHeight());
            screen.add(blocker, Integer.valueOf(2 * popped.size()));
            screen.add(peer, Integer.valueOf(2 * popped.size() + 1));
            screen.repaint();
        }
        onPopup();
        loop = Toolkit.getDefaultToolkit().getSystemEventQueue().createSecondaryLoop();
        loop.enter();
    }

    public void unpop() {
        if (!popped.remove(this))
            return;
        if (screen != null) {
            screen.remove(blocker);
            screen.remove(peer);
            screen.repaint();
        }
        onUnpop();
        loop.exit();
    }

    /** The window on top: the last one popped up, or the main window. */
    public static Window getTopMost() {
        return popped.isEmpty() ? MainWindow.getMainWindow() : popped.get(popped.size() - 1);
    }

    protected void onPopup() {
    }

    protected void onUnpop() {
    }
}
