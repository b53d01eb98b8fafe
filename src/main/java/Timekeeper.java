import javax.swing.SwingUtilities;

import waba.applet.Applet;

public class Timekeeper {

    /**
     * Create the GUI and show it.  For thread safety,
     * this method should be invoked from the
     * event dispatch thread.
     */
    private static void createAndShowGUI() {
                // Runs the application through the waba applet host in a 320 by 320 window at 16
                // bits per pixel and scale 1, loading the named main class.
                Applet.main( new String[] { "/w", "320", "/h", "320", "/bpp", "16", "/scale", "1", "/t", "Speech & Debate Timekeeper", "timekeeper.platform.std.Timekeeper" } );
    }

    public static void main(String[] args) {
        //Schedule a job for the event dispatch thread:
        //creating and showing this application's GUI.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
            createAndShowGUI();
            }
        });
    }

}
