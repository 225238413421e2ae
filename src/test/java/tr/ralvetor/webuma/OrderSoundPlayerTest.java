/*
 * Tests the OrderSoundPlayer singleton on Robolectric's media player. Every sound there lasts
 * Sounds.DURATION_MS, so advancing the main looper by that much ends one play. The tests cover the
 * wake lock and audio focus around a single play, volume clamping, and mapping sound names to raw
 * resources. They also cover raising the repeat count while a sound plays, the sixty-second cap,
 * and stop().
 */
package tr.ralvetor.webuma;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.AudioManager;
import android.os.Looper;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPowerManager;

@RunWith(RobolectricTestRunner.class)
public class OrderSoundPlayerTest {

    private OrderSoundPlayer player;
    private ShadowLooper main;

    @Before
    public void setUp() {
        // freshPlayer clears the singleton, so each test gets a new player and no playback left
        // over from another test.
        player = Sounds.freshPlayer();
        main = shadowOf(Looper.getMainLooper());
    }

    @Test
    public void playsNamedSoundOnceAtClampedVolumeThenReleasesEverything() throws Exception {
        // A volume of 5.0 must be clamped to 1.0. A repeat count of 0 still plays once. The wake
        // lock is held before the looper has run any posted work.
        player.play("ringtone3", 5.0f, 0);
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
        main.idle();

        assertTrue(player.isPlaying());
        ShadowMediaPlayer sound = Sounds.current(player);
        assertEquals(Sounds.of(R.raw.ringtone3), sound.getDataSource());
        assertEquals(1.0f, sound.getLeftVolume(), 0f);

        // After one full duration the single play ends and the media player is released. The wake
        // lock is let go and the audio focus request is abandoned.
        main.idleFor(Duration.ofMillis(Sounds.DURATION_MS));
        assertFalse(player.isPlaying());
        assertEquals(ShadowMediaPlayer.State.END, sound.getState());
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
        AudioManager audio = RuntimeEnvironment.getApplication().getSystemService(AudioManager.class);
        assertNotNull(shadowOf(audio).getLastAbandonedAudioFocusRequest());
    }

    @Test
    public void soundNamesMapToRawResources() {
        assertEquals(R.raw.ringtone1, OrderSoundPlayer.getSoundResource("ringtone1"));
        assertEquals(R.raw.red_ringtones, OrderSoundPlayer.getSoundResource("uzun"));
        assertEquals(R.raw.trendyol, OrderSoundPlayer.getSoundResource("Trendyol"));
        // Unknown names and null both fall back to ringtone6.
        assertEquals(R.raw.ringtone6, OrderSoundPlayer.getSoundResource("bilinmeyen"));
        assertEquals(R.raw.ringtone6, OrderSoundPlayer.getSoundResource(null));
    }

    @Test
    public void playWhilePlayingOnlyRaisesRepeatTarget() throws Exception {
        // null picks ringtone6 and a volume of 0.0 is raised to 0.1, with two plays requested.
        player.play(null, 0.0f, 2);
        main.idle();
        ShadowMediaPlayer sound = Sounds.current(player);
        assertEquals(Sounds.of(R.raw.ringtone6), sound.getDataSource());
        assertEquals(0.1f, sound.getLeftVolume(), 0f);

        // Calls made while playing keep the current sound and volume. The target rises to 3, and
        // the later 1 does not lower it, so a third play follows the first two.
        player.play("ringtone1", 1.0f, 3);
        player.play("ringtone1", 1.0f, 1);
        main.idle();
        assertEquals(Sounds.of(R.raw.ringtone6), sound.getDataSource());

        main.idleFor(Duration.ofMillis(2 * Sounds.DURATION_MS));
        assertTrue(player.isPlaying()); // üçüncü çalış
        main.idleFor(Duration.ofMillis(Sounds.DURATION_MS));
        assertFalse(player.isPlaying());
    }

    @Test
    public void safetyTimeoutStopsAfterSixtySeconds() {
        // 1000 plays of one second each would last 1000 s, but playback stops at the 60 s mark.
        player.play("uzun", 0.5f, 1000);
        main.idleFor(Duration.ofSeconds(59));
        assertTrue(player.isPlaying());
        main.idleFor(Duration.ofSeconds(1));
        assertFalse(player.isPlaying());
    }

    @Test
    public void stopEndsPlayback() {
        player.play("ringtone2", 0.5f, 5);
        main.idle();
        assertTrue(player.isPlaying());
        // stop() ends playback at once, though 5 plays were requested.
        player.stop();
        main.idle();
        assertFalse(player.isPlaying());
    }
}
