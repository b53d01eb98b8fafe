package timekeeper.platform.std;

/**
 * The main window on the standard Java platform: creates the voice bank before the timekeeper
 * starts.
 */
public class Timekeeper extends timekeeper.Timekeeper {

  public void onStart() {
    VoiceBank.makeInstance();
    super.onStart();
  }

}
