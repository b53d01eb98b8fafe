/*
 * Tests that TimeSignalConfig turns voice into tone, for speech and prep alike, while the platform
 * reports no audio support, and leaves none unchanged.
 */
package timekeeper;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class TimeSignalConfigTest {

    @Test
    void voiceFallsBackToToneWithoutAudioSupport() {
        TimeSignalConfig config = new TimeSignalConfig();
        config.setAudioType(TimeSignalConfig.AUDIOTYPE_VOICE);
        assertEquals(TimeSignalConfig.AUDIOTYPE_VOICE, config.getAudioType());
        timekeeper.platform.System.audioSupport = false;
        try {
            // A config created while audio is off also gives tone for prep.
            assertEquals(TimeSignalConfig.AUDIOTYPE_TONE, new TimeSignalConfig().getPrepAudioType());
            config.setAudioType(TimeSignalConfig.AUDIOTYPE_VOICE);
            config.setPrepAudioType(TimeSignalConfig.AUDIOTYPE_VOICE);
            assertEquals(TimeSignalConfig.AUDIOTYPE_TONE, config.getAudioType());
            assertEquals(TimeSignalConfig.AUDIOTYPE_TONE, config.getPrepAudioType());
            config.setAudioType(TimeSignalConfig.AUDIOTYPE_NONE);
            assertEquals(TimeSignalConfig.AUDIOTYPE_NONE, config.getAudioType());
        } finally {
            // The flag is static, so it's restored for later tests in the same JVM.
            timekeeper.platform.System.audioSupport = true;
        }
    }
}
