/*
 * Plays one bundled raw sound as an order alert through a single shared MediaPlayer, replaying it
 * until a requested count is reached. A call to play takes a partial wake lock at once and posts
 * the real setup to the main looper. There, executePlay requests transient audio focus, builds and
 * starts the player and arms a one-minute timeout. The completion listener either replays or ends
 * playback. Each end path (last repeat, player error, timeout, stop, failed setup) goes through
 * cleanup, which resets the counters and releases the player, the focus and the wake lock. All
 * state is guarded by the instance monitor.
 */
package tr.ralvetor.webuma;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.util.Log;

/** Bildirim sesini çalan, tekrar sayısını ve sesini yöneten sınıf. */
public class OrderSoundPlayer {
    private static final String TAG = "OrderSoundPlayer";
    /**
     * Lazily created by getInstance and never cleared, so one player and one set of counters serve
     * the whole process.
     */
    private static OrderSoundPlayer instance;

    private final Context appContext;
    private MediaPlayer mediaPlayer;
    private AudioManager audioManager;
    private AudioFocusRequest audioFocusRequest;
    private PowerManager.WakeLock wakeLock;

    /**
     * True from a successful start until cleanup; while it is true, later play calls only update
     * the repeat target.
     */
    private boolean isPlaying = false;
    /**
     * currentRepeat counts plays started so far (1 right after start) and targetRepeat is the
     * total wanted; cleanup puts them back to 0 and 1.
     */
    private int currentRepeat = 0;
    private int targetRepeat = 1;

    private final Handler mainHandler;
    /**
     * The pending one-minute stop, kept so that cleanup or a new start can cancel it.
     */
    private Runnable safetyTimeoutRunnable;

    private OrderSoundPlayer(Context context) {
        // The application context is kept, so holding this singleton does not keep an activity
        // alive; the context passed to later getInstance calls is ignored.
        this.appContext = context.getApplicationContext();
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.audioManager = (AudioManager) appContext.getSystemService(Context.AUDIO_SERVICE);
    }

    public static synchronized OrderSoundPlayer getInstance(Context context) {
        if (instance == null) {
            instance = new OrderSoundPlayer(context);
        }
        return instance;
    }

    /** Sesi çal. soundName: "ringtone1".."ringtone7", "ringtone6", "uzun", "Trendyol" */
    public synchronized void play(String soundName, float volume, int repeat) {
        // The wake lock is taken synchronously, before the post, so the device stays awake until
        // the main thread gets to the setup.
        acquireWakeLock();

        // Ana thread'e posta at
        // All MediaPlayer setup runs on the main looper. The completion listener and the timeout
        // then run on that same thread.
        mainHandler.post(() -> executePlay(soundName, volume, repeat));
    }

    /**
     * Runs on the main thread. It clamps its input first: a repeat of 0 or -2 becomes 1, a volume
     * of 1.5 becomes 1.0, and a volume of 0.0 becomes 0.1.
     */
    private synchronized void executePlay(String soundName, float volume, int repeat) {
        // Hedef tekrar sayısını belirle (negatif veya çok düşük olamaz)
        final int targetRepeatCount = Math.max(1, repeat);
        // Ses seviyesini 0.1 ile 1.0 arasında sınırla
        final float safeVolume = Math.max(0.1f, Math.min(volume, 1.0f));

        // While a sound is playing, a new request never restarts it, and its sound and volume are
        // ignored; it can only raise the total. For example, target 2 with a new request of 3
        // becomes 3, while a new request of 1 leaves it at 2.
        if (isPlaying) {
            Log.d(TAG, "Ses zaten aktif olarak çalıyor. Hedef tekrar güncelleniyor: " + targetRepeatCount);
            if (targetRepeatCount > targetRepeat) {
                targetRepeat = targetRepeatCount;
            }
            return;
        }

        // Focus is requested before the player exists, and playback goes ahead whatever the focus
        // result is.
        requestAudioFocus();

        try {
            // Releases any player left from an earlier run before a new one replaces the field.
            cleanupMediaPlayer();

            // Null or unknown names fall back to ringtone6, so the name itself never makes this
            // step fail.
            int resId = getSoundResource(soundName);

            mediaPlayer = new MediaPlayer();

            // Alarm usage routes the sound through the alarm stream, so it follows the alarm
            // volume rather than the media or ringer volume.
            AudioAttributes attrs = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_ALARM)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build();
            mediaPlayer.setAudioAttributes(attrs);
            // Lets the player hold its own partial wake lock while it plays, separate from the
            // 60000 ms lock taken in play.
            mediaPlayer.setWakeMode(appContext, PowerManager.PARTIAL_WAKE_LOCK);

            AssetFileDescriptor afd = appContext.getResources().openRawResourceFd(resId);
            if (afd == null) {
                Log.e(TAG, "Ses dosyası açılamadı: " + soundName);
                cleanup();
                return;
            }

            mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            // The descriptor can be closed once setDataSource has taken it; prepare then loads the
            // sound synchronously on this thread.
            afd.close();
            mediaPlayer.prepare();

            // Ses seviyesini uygula
            mediaPlayer.setVolume(safeVolume, safeVolume);

            // State is set only after prepare succeeded, so a throw above leaves isPlaying false
            // and control goes to the catch.
            isPlaying = true;
            currentRepeat = 1;
            targetRepeat = targetRepeatCount;

            // Runs on the main looper at the end of each play. With a target of 3, the first end
            // sees 1 < 3 and replays as play 2. The second end replays as play 3, and the third
            // end calls cleanup.
            mediaPlayer.setOnCompletionListener(mp -> {
                synchronized (OrderSoundPlayer.this) {
                    if (isPlaying && currentRepeat < targetRepeat) {
                        currentRepeat++;
                        Log.d(TAG, "Ses tekrarı çalınıyor: " + currentRepeat + "/" + targetRepeat);
                        try {
                            // The same prepared player is rewound and restarted rather than
                            // rebuilt for each repeat.
                            mp.seekTo(0);
                            mp.start();
                        } catch (Exception e) {
                            Log.e(TAG, "Tekrar oynatma hatası", e);
                            cleanup();
                        }
                    } else {
                        Log.d(TAG, "Ses çalma tamamlandı (toplam " + currentRepeat + " tekrar).");
                        cleanup();
                    }
                }
            });

            // Returning true marks the error as handled, so the completion listener is not called
            // for it afterwards.
            mediaPlayer.setOnErrorListener((mp, what, extra) -> {
                Log.e(TAG, "MediaPlayer hatası: what=" + what + ", extra=" + extra);
                cleanup();
                return true;
            });

            mediaPlayer.start();

            Log.d(TAG, "Ses çalma başladı: " + soundName + ", Ses: " + safeVolume + ", Tekrar: " + targetRepeatCount);

            // Güvenlik zaman aşımı (1 dakika)
            if (safetyTimeoutRunnable != null) {
                // Cancels a timeout left from a previous start, so at most one is pending.
                mainHandler.removeCallbacks(safetyTimeoutRunnable);
            }
            // Stops playback after 60000 ms however many repeats remain. For example, a 25-second
            // sound with a target of 5 is cut off during its third play.
            safetyTimeoutRunnable = () -> {
                synchronized (OrderSoundPlayer.this) {
                    if (isPlaying) {
                        Log.w(TAG, "Ses güvenlik zaman aşımına uğradı, otomatik durduruluyor.");
                        cleanup();
                    }
                }
            };
            mainHandler.postDelayed(safetyTimeoutRunnable, 60000);

        } catch (Exception e) {
            // Any setup failure, including a resource that cannot be read, releases everything
            // taken so far, the wake lock included.
            Log.e(TAG, "Ses başlatma hatası", e);
            cleanup();
        }
    }

    /**
     * Posted like play, so a stop issued right after a play runs after that play's setup and still
     * stops it.
     */
    public synchronized void stop() {
        mainHandler.post(this::cleanup);
    }

    /**
     * The flag is set only when the posted setup runs, so right after play returns this can still
     * report false.
     */
    public synchronized boolean isPlaying() {
        return isPlaying;
    }

    private synchronized void acquireWakeLock() {
        try {
            PowerManager pm = (PowerManager) appContext.getSystemService(Context.POWER_SERVICE);
            if (pm != null) {
                if (wakeLock == null) {
                    wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "webuma:order_sound_wakelock");
                    // Not reference counted: a single release frees the lock however many times
                    // acquire ran.
                    wakeLock.setReferenceCounted(false);
                }
                // Zaten tutuluyorsa yeniden alma
                if (!wakeLock.isHeld()) {
                    // Held for at most 60000 ms, matching the playback timeout. The isHeld check
                    // keeps a play that arrives while the lock is held from extending that period.
                    wakeLock.acquire(60000);
                    Log.d(TAG, "WakeLock alındı (ses oynatma süresince tutulacak).");
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "WakeLock alma hatası", e);
        }
    }

    private synchronized void releaseWakeLock() {
        try {
            if (wakeLock != null && wakeLock.isHeld()) {
                wakeLock.release();
                Log.d(TAG, "WakeLock serbest bırakıldı.");
            }
        } catch (Exception e) {
            Log.e(TAG, "WakeLock bırakma hatası", e);
        }
    }

    /**
     * Asks for transient focus, so other apps are told to pause or lower their audio only until
     * focus is abandoned.
     */
    private synchronized void requestAudioFocus() {
        try {
            if (audioManager == null) return;
            
            AudioAttributes attrs = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_ALARM)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build();

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // On API 26 and later the request object is stored, because abandoning focus needs
                // that same object.
                audioFocusRequest = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
                        .setAudioAttributes(attrs)
                        .setOnAudioFocusChangeListener(focusChange -> {
                            Log.d(TAG, "Audio focus değişti: " + focusChange);
                        })
                        .build();
                audioManager.requestAudioFocus(audioFocusRequest);
            } else {
                // Older releases use the legacy call with a null listener, which the later
                // abandonAudioFocus(null) call matches.
                audioManager.requestAudioFocus(null,
                        AudioManager.STREAM_ALARM,
                        AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
            }
        } catch (Exception e) {
            Log.e(TAG, "AudioFocus hatası", e);
        }
    }

    private synchronized void abandonAudioFocus() {
        try {
            if (audioManager == null) return;
            
            // Uses the stored request when there is one; otherwise it falls through to the legacy
            // call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (audioFocusRequest != null) {
                    audioManager.abandonAudioFocusRequest(audioFocusRequest);
                    audioFocusRequest = null;
                    return;
                }
            }
            audioManager.abandonAudioFocus(null);
        } catch (Exception e) {
            Log.e(TAG, "AudioFocus bırakma hatası", e);
        }
    }

    private synchronized void cleanupMediaPlayer() {
        if (mediaPlayer != null) {
            try {
                // Each step has its own catch, so release is still attempted when stop throws on a
                // player in a bad state.
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
            } catch (Exception ignored) {}
            try {
                mediaPlayer.release();
            } catch (Exception ignored) {}
            mediaPlayer = null;
        }
    }

    private synchronized void cleanup() {
        // Clearing the flag here lets the next play build a fresh player instead of only raising
        // the repeat target.
        isPlaying = false;
        currentRepeat = 0;
        targetRepeat = 1;
        
        if (safetyTimeoutRunnable != null) {
            mainHandler.removeCallbacks(safetyTimeoutRunnable);
            safetyTimeoutRunnable = null;
        }
        
        // The player is released before focus is abandoned, and the wake lock is released last.
        cleanupMediaPlayer();
        abandonAudioFocus();
        releaseWakeLock();
    }

    /**
     * Ses adını R.raw kaynağına çevir.
     */
    public static int getSoundResource(String soundName) {
        // Matching is exact and case-sensitive. Null and any name not listed map to ringtone6, and
        // "uzun" maps to red_ringtones.
        if (soundName == null) return R.raw.ringtone6;
        switch (soundName) {
            case "ringtone1": return R.raw.ringtone1;
            case "ringtone2": return R.raw.ringtone2;
            case "ringtone3": return R.raw.ringtone3;
            case "ringtone4": return R.raw.ringtone4;
            case "ringtone5": return R.raw.ringtone5;
            case "ringtone6": return R.raw.ringtone6;
            case "ringtone7": return R.raw.ringtone7;
            case "uzun":      return R.raw.red_ringtones;
            case "Trendyol":  return R.raw.trendyol;
            default:          return R.raw.ringtone6;
        }
    }
}
