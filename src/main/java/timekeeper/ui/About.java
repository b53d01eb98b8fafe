package timekeeper.ui;

import timekeeper.AppInfo;

import waba.fx.Color;
import waba.ui.MessageBox;

/**
 * Message box showing the application info.
 */
public class About extends MessageBox {

  public About(AppInfo appInfo) {
    // Each '|' starts a new line in the box.
    super("About", appInfo.getName() + "|Version " + appInfo.getVersion() +
          "||Copyright " + appInfo.getCopyrightYear() + "|" + appInfo.getAuthor() +
          "|" + appInfo.getEmailAddr() + "|" + appInfo.getHomepage());
    setBackForeColors(Color.WHITE, Color.BLACK);
    makeUnmovable();
  }
}
