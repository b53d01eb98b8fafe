// Stand-in for the Waba platform, written on Swing: an RGB colour.
package waba.fx;

public class Color {
    public static final Color WHITE = new Color(255, 255, 255);
    public static final Color BLACK = new Color(0, 0, 0);
    public static final Color GREEN = new Color(0, 255, 0);
    public static final Color YELLOW = new Color(255, 255, 0);
    public static final Color RED = new Color(255, 0, 0);

    final java.awt.Color awt;

    public Color(int red, int green, int blue) {
        awt = new java.awt.Color(red, green, blue);
    }

    /** The Swing colour, for the stand-in's own widgets. */
    public java.awt.Color toAwt() {
        return awt;
    }

    public static Color fromAwt(java.awt.Color awt) {
        return new Color(awt.getRed(), awt.getGreen(), awt.getBlue());
    }

    public boolean equals(Object o) {
        return o instanceof Color && ((Color) o).awt.equals(awt);
    }

    public int hashCode() {
        return awt.hashCode();
    }
}
