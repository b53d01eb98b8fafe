package timekeeper.platform.std;

import java.net.URL;
import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioSystem;

import waba.fx.SoundClip;

/**
 * The voice bank on the standard Java platform: one sound clip per index constant, each with the
 * duration of its file.
 */
public class VoiceBank extends timekeeper.VoiceBank {
  /**
   * File names in the order of the index constants, from TIME to HIGH_TONE.
   */
  private final static String[] CLIP_NAMES = {
    "time", "one_minute", "two_minutes", "three_minutes", "four_minutes", "five_minutes",
    "six_minutes", "seven_minutes", "eight_minutes", "ten_seconds", "fifteen_seconds",
    "thirty_seconds", "left", "used", "short_tone", "low_tone", "high_tone"
  };

  protected VoiceBank() {
    for (int i = 0; i < CLIP_NAMES.length; i++) {
      String path = "timekeeper/sounds/" + CLIP_NAMES[i] + ".wav";
      soundClips[i] = new SoundClip(path);
      URL url = VoiceBank.class.getClassLoader().getResource(path);
      try {
        AudioFileFormat format = AudioSystem.getAudioFileFormat(url);
        clipDurations[i] = (int)(format.getFrameLength() * 1000L / (long)format.getFormat().getFrameRate());
      }
      catch (Exception e) {
        throw new IllegalStateException("Unreadable sound clip " + path, e);
      }
    }
  }

  public static void makeInstance() {
    // Replaces any earlier instance.
    instance = new VoiceBank();
  }
}
