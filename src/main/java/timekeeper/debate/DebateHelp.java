/*
 * Help dialog listing the default time limits for each supported debate format. It is sized to
 * cover the whole screen and cannot be moved. The '|' characters mark line breaks in the
 * MessageBox text, and doubled ones leave blank lines between sections. Its title is "Tips".
 */
package timekeeper.debate;

import waba.fx.Color;
import waba.sys.Settings;
import waba.ui.MessageBox;

public class DebateHelp extends MessageBox {

  public DebateHelp() {
    super("Tips", "Debate Formats||All time limits are adjustable.|Default time limits for each debate|format are as follows:||Policy (US High School)|    8 min constuctives|    3 min cross-x|    5 min rebuttals|    8 min cumulative prep time||Policy (US College)|    9 min constuctives|    3 min cross-x|    6 min rebuttals|    10 min cumulative prep time||Lincoln-Douglas (US High School)|    AC - 6 min|    NC - 7 min|    1AR - 4 min|    NR - 6 min|    2AR - 3 min|    3 min cross-x|    4 min cumulative prep time||Lincoln-Douglas (NFA)|    AC - 6 min|    NC - 7 min|    1AR - 6 min|    NR - 6 min|    2AR - 3 min|    3 min cross-x|    4 min cumulative prep time||Parliamentary (NPDA)|    15 min prep time|    7-8-8-8-4-5||Parliamentary (CHSSA)|    20 min prep time|    7-7-7-7-5-5||Parliamentary (WUDC)|    15 min prep time|    7-7-7-7-7-7-7-7||Parliamentary (Asian)|    30 min prep time|    7-7-7-7-7-7-4-4||Public Forum|    1st speakers (A1 & B1) - 4 min|    Crossfire - 3 min|    2nd speakers (A2 & B2) - 4 min|    Crossfire - 3 min|    Summaries (A1 & B1) - 2 min|    Grand Crossfire - 3 min|    Final Focuses (A2 & B2) - 1 min|    2 min cumulative prep time||World Schools|    8 min speeches|    4 min reply speeches||Karl Popper|    AC - 6 min|    1st Neg cross-x - 3 min|    NC - 6 min|    1st Aff cross-x - 3 min|    1AR - 5 min|    2nd Neg cross-x - 3 min|    1NR - 5 min|    2nd Aff cross-x - 3 min|    2AR - 5 min|    2NR - 5 min|    8 min cumulative prep time||The Miscellaneous selection|accommodates any arbitrary|debate format with user-settable|generic timers for speech, cross-x,|and aff and neg prep.||Contextual help is available from|the menubar of each window.");
    // Sets a white background with black text.
    setBackForeColors(Color.WHITE, Color.BLACK);
    // Left alignment keeps the indented sub-lines under each format heading aligned.
    setTextAlignment(LEFT);
    makeUnmovable();
    // Uses the device's screen size from Settings, so the dialog fills the display at any
    // resolution.
    setRect(0, 0, Settings.screenWidth, Settings.screenHeight);
  }
}
