package timekeeper.ie;

import waba.fx.Color;
import waba.sys.Settings;
import waba.ui.MessageBox;

/**
 * Full-screen, fixed help box listing the default limits of each individual event.
 */
public class IEHelp extends MessageBox {

  public IEHelp() {
    // Each '|' starts a new line in the box and '||' leaves a blank line.
    super("Tips", "Individual Events||All time limits are adjustable.|Default time limits for each|individual event are as follows:||Original Oratory|    10 min speech||Interpretation|    10 min performance|    (no alarm at the end)||Extemporaneous|    30 min prep time|    7 min speech||The Miscellaneous selection|accommodates any other event with|user-settable timers for a 10 min|speech, 5 min prep and a 10 min|silent timer.||Contextual help is available from|the menubar of each window.");
    setBackForeColors(Color.WHITE, Color.BLACK);
    setTextAlignment(LEFT);
    makeUnmovable();
    setRect(0, 0, Settings.screenWidth, Settings.screenHeight);
  }
}
