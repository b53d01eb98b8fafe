// Stand-in for the Waba platform, written on Swing: the program's window, which fills the screen.
// waba.applet.Applet.main creates it and starts it: initUI() then onStart().
package waba.ui;

import java.awt.Dimension;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import javax.swing.JFrame;
import javax.swing.JLayeredPane;

import waba.sys.Settings;

public class MainWindow extends Window {
    private static MainWindow mainWindow;

    public MainWindow(String title, byte borderStyle) {
        super(title, borderStyle);
        mainWindow = this;
    }

    public static MainWindow getMainWindow() {
        return mainWindow;
    }

    /** Opens the screen in a desktop window with the given title, then calls initUI() and onStart(). */
    public void startApp(String frameTitle) {
        JFrame frame = new JFrame(frameTitle);
        screen = new JLayeredPane();
        screen.setPreferredSize(new Dimension(Settings.screenWidth, Settings.screenHeight));
        frame.setContentPane(screen);
        frame.setResizable(false);
        frame.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
        frame.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                exit(0);
            }
        });
        setRect(0, 0, Settings.screenWidth, Settings.screenHeight);
        screen.add(peer, Integer.valueOf(0));
        frame.pack();
        frame.setVisible(true);
        initUI();
        onStart();
    }

    protected void initUI() {
    }

    public void onExit() {
    }

    /** Calls onExit() and ends the program. */
    public void exit(int code) {
        onExit();
        System.exit(code);
    }
}
