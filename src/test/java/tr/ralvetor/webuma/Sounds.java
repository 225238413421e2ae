package tr.ralvetor.webuma;

import static org.robolectric.Shadows.shadowOf;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import java.io.IOException;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

/** Robolectric's media player stands in for the device's: every sound lasts one second. */
final class Sounds {
    static final long DURATION_MS = 1000;

    private Sounds() {}

    static OrderSoundPlayer freshPlayer() {
        ReflectionHelpers.setStaticField(OrderSoundPlayer.class, "instance", null);
        DataSource.setFileDescriptorTransform((fd, offset) -> "offset:" + offset);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo((int) DURATION_MS, 0));
        return OrderSoundPlayer.getInstance(RuntimeEnvironment.getApplication());
    }

    /** The player of the sound now playing. */
    static ShadowMediaPlayer current(OrderSoundPlayer player) {
        MediaPlayer mediaPlayer = ReflectionHelpers.getField(player, "mediaPlayer");
        return shadowOf(mediaPlayer);
    }

    /** The data source that opening this raw resource gives. */
    static DataSource of(int rawId) throws IOException {
        try (AssetFileDescriptor afd = RuntimeEnvironment.getApplication().getResources().openRawResourceFd(rawId)) {
            return DataSource.toDataSource("offset:" + afd.getStartOffset());
        }
    }
}
