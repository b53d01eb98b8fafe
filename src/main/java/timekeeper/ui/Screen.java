package timekeeper.ui;

import waba.sys.Settings;

/**
 * Wraps portability issues.  Note that this must be
 * initialized prior to any attempts to lay anything out.
 */
public class Screen {
    /**
     * These stay zero until initialize and setGranularity run, so getGridSize returns 0 before
     * setGranularity is called.
     */
    private static int width, height, granularity, gridSize;

    /**
     * Initialize the Screen settings.  Force square is to maintain
     * a square windowed screen.
     *
     * @param forceSquare If true, forces width and height to be equal/min.
     */
    public static void initialize(boolean forceSquare) {
        // A square uses the smaller side. For example, a 160 x 240 screen becomes 160 x 160.
        if (forceSquare) {
            // Just pick a square.
            width = height = (Settings.screenWidth < Settings.screenHeight ?
                              Settings.screenWidth : Settings.screenHeight);
        } else {
            // Use the whole field.
            width = Settings.screenWidth;
            height = Settings.screenHeight;
        }
    }

    // How big is the region on the screen we can draw into?
    public static int getWidth() {
        return width;
    }

    public static int getHeight() {
        return height;
    }

    // Get the size of a 'granule'.
    public static int getGridSize() {
        return gridSize;
    }

    // Get the number of granules to assume exist.
    public static int getGranularity() {
        return granularity;
    }

    // Set the number of granules to assume exist.  This also
    // updates the grid size by minimum of screen width/height.
    public static void setGranularity(int value) {
        // Call this after initialize. A value of 0 throws ArithmeticException. For example, 160 x
        // 240 with granularity 16 gives a grid size of 10.
        granularity = value;
        gridSize = width < height ? width / granularity : height / granularity;
    }

    // Prevent instantiation.
    private Screen() {
    }
}
