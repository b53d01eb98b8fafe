// Stand-in for the Waba platform, written on Swing: the host that runs a Waba program as a desktop
// application, its screen a window of the size given.
package waba.applet;

import waba.sys.Settings;
import waba.ui.MainWindow;

public class Applet {
    public static Applet currentApplet;
    public boolean isApplication;

    /**
     * Reads /w width, /h height, /bpp bits per pixel, /t title and the main window's class name,
     * opens the screen, creates the main window and calls initUI() then onStart(). Call it on
     * Swing's event thread.
     */
    public static void main(String[] args) {
        String title = "", className = null;
        int bitsPerPixel = 8;
        for (int i = 0; i < args.length; i++) {
            if (args[i].equals("/w"))
                Settings.screenWidth = Integer.parseInt(args[++i]);
            else if (args[i].equals("/h"))
                Settings.screenHeight = Integer.parseInt(args[++i]);
            else if (args[i].equals("/bpp"))
                bitsPerPixel = Integer.parseInt(args[++i]);
            else if (args[i].equals("/t"))
                title = args[++i];
            else if (args[i].startsWith("/"))
                i++;
            else
                className = args[i];
        }
        Settings.isColor = bitsPerPixel >= 8;
        currentApplet = new Applet();
        currentApplet.isApplication = true;

        try {
            MainWindow window = (MainWindow) Class.forName(className).getDeclaredConstructor().newInstance();
            window.startApp(title);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("cannot start " + className, e);
        }
    }
}
