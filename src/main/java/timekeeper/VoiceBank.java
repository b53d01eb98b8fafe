/*
 * Singleton control that plays numbered sound clips and tones. On the "Java" platform, play marks
 * the bank busy and starts a timer lasting the clip's duration. Requests made while it is busy go
 * into a first-in, first-out queue, which onEvent drains one clip per timer tick. On other
 * platforms busy is never set, so clips play at once and tones use MIDI notes. makeInstance must
 * run before getInstance, or getInstance returns null.
 */
package timekeeper;

import waba.fx.Sound;
import waba.fx.SoundClip;
import waba.ui.Control;
import waba.ui.ControlEvent;
import waba.ui.Event;
import waba.ui.Timer;
import waba.util.IntVector;

// singleton class
public class VoiceBank extends Control {
  public final static int MAX_MINUTE      = 8;

  public final static int TIME            = 0;
  public final static int ONE_MINUTE      = 1;
  public final static int TWO_MINUTES     = 2;
  public final static int THREE_MINUTES   = 3;
  public final static int FOUR_MINUTES    = 4;
  public final static int FIVE_MINUTES    = 5;
  public final static int SIX_MINUTES     = 6;
  public final static int SEVEN_MINUTES   = 7;
  public final static int EIGHT_MINUTES   = 8;
  public final static int TEN_SECONDS     = 9;
  public final static int FIFTEEN_SECONDS = 10;
  public final static int THIRTY_SECONDS  = 11;
  public final static int LEFT            = 12;
  public final static int USED            = 13;
  public final static int SHORT_TONE      = 14;
  public final static int LOW_TONE        = 15;
  public final static int HIGH_TONE       = 16;

  // singleton class
  protected static VoiceBank instance;

  protected SoundClip[] soundClips;
  protected int[] clipDurations; // in milliseconds
  private IntVector clipIndices = new IntVector();
  private boolean busy = false;
  private Timer clipTimer;

  protected VoiceBank() {
    soundClips = new SoundClip[17];
    // The constructor allocates 17 empty slots, one per index constant; play dereferences
    // soundClips entries, so they must be filled before use.
    clipDurations = new int[17];
  }

  public static void makeInstance() {
    instance = new VoiceBank();
  }

  public static VoiceBank getInstance() {
    return instance;
  }

  public boolean play(int soundIndex) {
    // An out-of-range index returns false and is not queued; a queued request still returns true.
    if((soundIndex >= 0) && (soundIndex < soundClips.length)) {
      if(busy)
        clipIndices.push(soundIndex);
      else {
        if(timekeeper.platform.System.platform.equals("Java")) {
          busy = true; // wait until clip finishes playing
          // The timer belongs to this control, so its expiry arrives as a TIMER event in onEvent.
          clipTimer = addTimer(clipDurations[soundIndex]);
        }
        soundClips[soundIndex].play();
      }

      return true;
    }
    else
      return false;
  }

  public boolean playMinute(int minute) {
    // Minute constants equal their indices, so for example playMinute(3) calls play(3), which is
    // THREE_MINUTES; 0 or 9 returns false.
    if((minute > 0) && (minute <= MAX_MINUTE))
      return play(minute);
    else
      return false;
  }

  public boolean playSecond(int second) {
    // Only 10, 15 and 30 seconds have clips; any other value returns false.
    switch(second) {
      case 10:  return play(TEN_SECONDS);
      case 15:  return play(FIFTEEN_SECONDS);
      case 30:  return play(THIRTY_SECONDS);
    }

    return false;
  }

  public void playLowTone() {
    if(timekeeper.platform.System.platform.equals("Java"))
      play(LOW_TONE);
    else
      Sound.midiTone(95, 250);
  }

  public void playHighTone() {
    if(timekeeper.platform.System.platform.equals("Java"))
      play(HIGH_TONE);
    else
      Sound.midiTone(97, 250);
  }

  public void playShortTone() {
    // Bypasses play, so this tone neither waits for nor sets busy and can overlap a clip already
    // playing.
    if(timekeeper.platform.System.platform.equals("Java"))
      soundClips[SHORT_TONE].play();
    else
      Sound.midiTone(97, 100);
  }

  public void clearQueue() {
    // Cancels the pending timer so a stale TIMER event cannot restart playback after the queue is
    // emptied.
    if(clipTimer != null)
      removeTimer(clipTimer);
    clipTimer = null;
    clipIndices.removeAllElements();
    busy = false;
  }

  public void onEvent(Event e) {
    switch(e.type) {
      case ControlEvent.TIMER:
        if(e.target==this) {
          removeTimer(clipTimer);
          clipTimer = null;
          // busy is cleared before replaying, so play starts the next clip and its timer instead
          // of re-queuing it.
          busy = false;
          if(clipIndices.size() > 0) {
            play(clipIndices.items[0]);
            clipIndices.removeElementAt(0);
          }
        }
    }
  }

  public void free() {
    clearQueue();
  }
}
