// Stand-in for the Waba platform, written on Swing: a font and its metrics.
package waba.fx;

public class Font {
    public final String name;
    public final int size;
    public final FontMetrics fm;
    final boolean bold;
    final java.awt.Font awt;

    private Font(String name, boolean bold, int size) {
        this.name = name;
        this.bold = bold;
        this.size = size;
        awt = new java.awt.Font(java.awt.Font.SANS_SERIF, bold ? java.awt.Font.BOLD : java.awt.Font.PLAIN, size);
        fm = new FontMetrics(awt);
    }

    public static Font getFont(String name, boolean bold, int size) {
        return new Font(name, bold, size);
    }

    public Font asBold() {
        return new Font(name, true, size);
    }

    /** The Swing font, for the stand-in's own widgets. */
    public java.awt.Font toAwt() {
        return awt;
    }
}
