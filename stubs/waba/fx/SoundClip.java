// Stand-in for the Waba platform: a sound file for the device's speaker. It reads its file from the
// class path; play() prints one line on standard output that names the file instead of playing it.
package waba.fx;

import java.io.IOException;
import java.io.InputStream;

public class SoundClip {
    private final String path;
    private byte[] data;

    public SoundClip(String path) {
        this.path = path;
        try (InputStream in = SoundClip.class.getClassLoader().getResourceAsStream(path)) {
            if (in != null)
                data = in.readAllBytes();
        } catch (IOException e) {
            data = null;
        }
    }

    public boolean play() {
        System.out.println("SoundClip.play " + path);
        return data != null;
    }
}
