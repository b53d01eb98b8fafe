// Stand-in for the Waba platform, written on Swing: text sizes of a font.
package waba.fx;

import java.awt.image.BufferedImage;

public class FontMetrics {
    private final java.awt.FontMetrics metrics;

    FontMetrics(java.awt.Font font) {
        metrics = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB).getGraphics().getFontMetrics(font);
    }

    public int getTextWidth(String text) {
        return metrics.stringWidth(text);
    }

    public int getCharWidth(char c) {
        return metrics.charWidth(c);
    }

    /** Line height, for the stand-in's own layout. */
    public int getHeight() {
        return metrics.getHeight();
    }
}
