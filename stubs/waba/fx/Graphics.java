// Stand-in for the Waba platform, written on Swing: what a control's onPaint draws on.
package waba.fx;

public class Graphics {
    final java.awt.Graphics awt;

    public Graphics(java.awt.Graphics awt) {
        this.awt = awt;
    }
}
