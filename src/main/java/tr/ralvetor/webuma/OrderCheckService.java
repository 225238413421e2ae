/*
 * Polls the panel's latest-order endpoint from a foreground service. Each start command puts the
 * service in the foreground, and only the first one in an instance posts a self-repeating runnable
 * on the main looper. Each run spawns a worker thread that sends the stored session cookies, reads
 * JSON, saves the order page and a baseline order ID in shared preferences, and, when the latest
 * ID rises, wakes the screen, posts a notification and plays a sound. A 401 or 403 clears the
 * logged-in flag and stops the service, and onDestroy halts the loop and any playing sound.
 */
package tr.ralvetor.webuma;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.PowerManager;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessaging;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

/**
 * Ön plan servisi (Foreground Service) - Yeni sipariş kontrolü yapar.
 * Her 12 saniyede bir check_latest_order.php endpoint'ini çağırır,
 * yeni sipariş varsa kullanıcıya bildirim gösterir ve ekranı açar.
 */
public class OrderCheckService extends Service {

    private static final String TAG = "OrderCheckService";
    private static final int FOREGROUND_ID = 1001;
    /**
     * Order notifications use this base plus orderId % 10, so they occupy the ten ids 2000 to
     * 2009.
     */
    private static final int ORDER_NOTIFICATION_ID = 2000; // base id
    /**
     * Delay in milliseconds between posting one check and the next; it does not wait for the
     * network request, which runs on its own thread.
     */
    private static final long CHECK_INTERVAL = 12000; // 12 saniye

    private Handler handler;
    /**
     * A value below zero means no baseline yet; each successful poll raises it to the stored
     * "last_order_id" if that is larger.
     */
    private int lastOrderId = -1;
    /**
     * Stops repeated start commands from posting the runnable twice, and lets a queued run exit
     * once onDestroy clears it.
     */
    private boolean isRunning = false;

    @Override
    public void onCreate() {
        super.onCreate();
        // The runnable runs on the main thread, so checkForNewOrders must move its network work
        // onto a separate thread.
        handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // startForeground is called on every start command, not just the first; on Q and later the
        // data-sync type is passed as well.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startForeground(FOREGROUND_ID, buildForegroundNotification(), ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC);
        } else {
            startForeground(FOREGROUND_ID, buildForegroundNotification());
        }

        if (!isRunning) {
            isRunning = true;
            handler.post(checkRunnable);
            Log.d(TAG, "Sipariş kontrol servisi başlatıldı");
        }

        // With START_STICKY the system may recreate the service with a null intent; the intent is
        // never read, so that case needs no handling.
        return START_STICKY; // Servis durursa sistem yeniden başlatsın
    }

    private Notification buildForegroundNotification() {
        Intent intent = new Intent(this, MainActivity.class);
        PendingIntent pi = PendingIntent.getActivity(this, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        return new NotificationCompat.Builder(this, WebumaApplication.CHANNEL_SERVICE)
                .setContentTitle("Webuma Sipariş Takibi")
                .setContentText("Yeni siparişler kontrol ediliyor...")
                .setSmallIcon(R.drawable.ic_notification)
                .setContentIntent(pi)
                .setOngoing(true)
                .setSilent(true)
                .build();
    }

    /**
     * The next run is scheduled as soon as the worker thread is launched, so with 15-second
     * timeouts one request can still be running when the next begins.
     */
    private final Runnable checkRunnable = new Runnable() {
        @Override
        public void run() {
            if (!isRunning) return;
            checkForNewOrders();
            handler.postDelayed(this, CHECK_INTERVAL);
        }
    };

    private void checkForNewOrders() {
        // Ağ işlemini ayrı thread'de yap
        new Thread(() -> {
            try {
                SharedPreferences prefs = getSharedPreferences("webuma_prefs", MODE_PRIVATE);
                String cookies = prefs.getString("session_cookies", "");

                // Without stored cookies no request is made, but the loop keeps running and tries
                // again on the next run.
                if (cookies.isEmpty()) {
                    Log.d(TAG, "Cookie yok, kontrol atlanıyor");
                    return;
                }

                // Base URL'yi belirle — önceki oturumdan kaydedilmiş olabilir
                String lastUrl = prefs.getString("last_url", "");
                // The endpoint host is chosen by whether the last visited URL contains the first
                // host's name; any other value, including the empty default, selects the second
                // host.
                String base = (lastUrl != null && lastUrl.contains("host-a.example"))
                        ? "https://host-a.example/panel/app/check_latest_order.php"
                        : "https://host-b.example/panel/app/check_latest_order.php";

                URL url = new URL(base);
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("GET");
                conn.setRequestProperty("Cookie", cookies);
                conn.setRequestProperty("User-Agent", "WebumaAndroidApp/1.0.1");
                conn.setConnectTimeout(15000);
                conn.setReadTimeout(15000);

                int responseCode = conn.getResponseCode();
                // Only a 200 response is parsed; codes other than 401 and 403 are dropped without
                // a log, and the next run retries.
                if (responseCode == 200) {
                    StringBuilder response = new StringBuilder();
                    try (BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream()))) {
                        String line;
                        while ((line = reader.readLine()) != null) {
                            // readLine strips line breaks, which JSON treats as whitespace, so the
                            // joined text still parses.
                            response.append(line);
                        }
                    }

                    JSONObject json = new JSONObject(response.toString());
                    // A missing or false "success" leaves the baseline, the order page and the
                    // subscription untouched.
                    if (json.optBoolean("success", false)) {
                        // API: latest_order_id, order_page, settings döner
                        int currentLatestId = json.optInt("latest_order_id", -1);
                        String orderPage = json.optString("order_page", "gelen_siparisler_yeni.php");
                        // The order page is saved on every successful poll, even when no new order
                        // has arrived.
                        prefs.edit().putString("order_page", orderPage).apply();

                        // Ses ayarlarını oku
                        JSONObject settings = json.optJSONObject("settings");
                        // These defaults equal the optX fallbacks below, so a missing settings
                        // object and a missing key give the same values.
                        boolean soundAlert = true; String soundType = "ringtone6"; double soundVolume = 0.7; int soundRepeat = 1;
                        if (settings != null) {
                            soundAlert = settings.optBoolean("sound_alert", true);
                            soundType = settings.optString("sound_type", "ringtone6");
                            soundVolume = settings.optDouble("sound_volume", 0.7);
                            soundRepeat = settings.optInt("sound_repeat", 1);
                        }

                        // FCM topic'e otomatik abone ol (sunucu bildirim gönderebilsin)
                        String fcmTopic = json.optString("fcm_topic", "");
                        // The topic is stored only in the success listener, so a subscription that
                        // fails is requested again on the next poll.
                        if (!fcmTopic.isEmpty()) {
                            String lastTopic = prefs.getString("subscribed_fcm_topic", "");
                            if (!fcmTopic.equals(lastTopic)) {
                                try {
                                    FirebaseMessaging.getInstance().subscribeToTopic(fcmTopic)
                                        .addOnSuccessListener(v -> {
                                            Log.d(TAG, "FCM konusuna başarıyla abone olundu: " + fcmTopic);
                                            prefs.edit().putString("subscribed_fcm_topic", fcmTopic).apply();
                                        });
                                } catch (Exception e) {
                                    Log.e(TAG, "FCM abone olma hatası", e);
                                }
                            }
                        }

                        // Shown in the notification only when positive.
                        int pendingCount = json.optInt("pending_count", 0);

                        // Önceden kaydedilmiş lastOrderId'ye senkronize et
                        int savedLast = prefs.getInt("last_order_id", -1);
                        // Eğer localde kaydedilmiş ve bellekteki lastOrderId eşleşmiyorsa senkronize et
                        if (lastOrderId < savedLast) {
                            // The baseline only ever rises here: a fresh instance holding -1 with
                            // 57 stored adopts 57, so orders up to 57 raise no alert after a
                            // restart.
                            lastOrderId = savedLast;
                        }
                        // Kept before any update so the alert can count from the old baseline.
                        int previousOrderId = lastOrderId;

                        // A negative baseline means nothing has been seen yet. The current latest ID
                        // is stored without any alert, so orders that already exist do not ring on
                        // first start. A panel with no orders yet gives a baseline of 0, so its first
                        // order rings. If the server omits latest_order_id, the baseline stays
                        // negative and the next poll tries again.
                        if (previousOrderId < 0) {
                            // İlk çalıştırma — mevcut en son ID'yi kaydet
                            lastOrderId = currentLatestId;
                            prefs.edit().putInt("last_order_id", currentLatestId).apply();
                            Log.d(TAG, "İlk kontrol, mevcut ID: " + currentLatestId);
                        } else if (currentLatestId > previousOrderId) {
                            // Yeni sipariş geldi! (birden fazla sipariş gelmiş olabilir, lastOrderId -> currentLatestId)
                            Log.d(TAG, "YENİ SİPARİŞ! Eski: " + lastOrderId + " Yeni: " + currentLatestId + " Sayfa: " + orderPage);
                            // The new baseline is saved before alerting, so an error in the alert
                            // steps does not repeat the alert on the next run.
                            lastOrderId = currentLatestId;
                            prefs.edit().putInt("last_order_id", currentLatestId).apply();

                            // Ekranı uyandır
                            wakeScreenBriefly();

                            // Bildirim gönder
                            int newCount = currentLatestId - previousOrderId;
                            // The count is the difference in IDs: going from 57 to 60 gives 3 and
                            // the title "3 Yeni Sipariş!", on the assumption that IDs have no
                            // gaps.
                            showOrderNotification(currentLatestId, newCount, pendingCount, orderPage);

                            // Sesi çal (OrderSoundPlayer)
                            if (soundAlert) {
                                // Playback is started from the worker thread; the volume is
                                // narrowed from double to float.
                                OrderSoundPlayer.getInstance(getApplicationContext()).play(soundType, (float) soundVolume, soundRepeat);
                            }
                        }
                    }
                } else if (responseCode == 401 || responseCode == 403) {
                    Log.w(TAG, "Oturum süresi dolmuş, servis durduruluyor");
                    // Only the logged-in flag is cleared; the stored cookies stay. stopSelf leads
                    // to onDestroy, which ends the polling loop.
                    prefs.edit().putBoolean("is_logged_in", false).apply();
                    stopSelf();
                }
                conn.disconnect();

            } catch (Exception e) {
                Log.e(TAG, "Sipariş kontrol hatası", e);
            }
        }).start();
    }

    /**
     * Using orderId as the request code gives each order its own PendingIntent, so
     * FLAG_UPDATE_CURRENT does not overwrite the extras of another order's notification.
     */
    private void showOrderNotification(int orderId, int newCount, int pendingCount, String orderPage) {
        // Bildirime tıklanınca ana ekranı aç ve sipariş sekmesine git
        Intent openIntent = new Intent(this, MainActivity.class);
        openIntent.putExtra("open_orders", true);
        openIntent.putExtra("order_page", orderPage);
        openIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // PendingIntent için benzersiz requestCode
        PendingIntent pi = PendingIntent.getActivity(this, orderId, openIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        String title = newCount > 1 ? (newCount + " Yeni Sipariş!") : "Yeni Sipariş Geldi!";
        String text = "Sipariş #" + orderId + " - Detayları görmek için tıklayın";

        // The notification's own sound is turned off because OrderSoundPlayer plays the alert; the
        // vibration pattern waits 0 ms, then gives three 500 ms pulses with 200 ms gaps. On
        // Android 8 and later the channel's settings take precedence over these builder values.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, WebumaApplication.CHANNEL_ORDER)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(title)
                .setContentText(text)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setCategory(NotificationCompat.CATEGORY_MESSAGE)
                .setContentIntent(pi)
                .setAutoCancel(true)
                .setSound(null)
                .setVibrate(new long[]{0, 500, 200, 500, 200, 500})
                .setDefaults(NotificationCompat.DEFAULT_LIGHTS);

        if (pendingCount > 0) {
            builder.setSubText(pendingCount + " bekleyen sipariş");
            builder.setNumber(pendingCount);
        }

        // Benzersiz bildirim id'si (orderId'yi modülerize et)
        int notifId = ORDER_NOTIFICATION_ID + (orderId % 10);
        // The id cycles through ten slots, so order 123 posts as 2003 and order 133 later replaces
        // it.
        NotificationManager nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (nm != null) nm.notify(notifId, builder.build());
    }

    private void wakeScreenBriefly() {
        try {
            PowerManager pm = (PowerManager) getSystemService(POWER_SERVICE);
            if (pm == null) return;
            // A wake lock is taken only when the screen is off; a screen that is already on is
            // left alone.
            if (!pm.isInteractive()) {
                @SuppressWarnings("deprecation")
                PowerManager.WakeLock wl = pm.newWakeLock(
                        PowerManager.SCREEN_BRIGHT_WAKE_LOCK |
                                PowerManager.ACQUIRE_CAUSES_WAKEUP,
                        "webuma:order_wake"
                );
                // The 4000 ms timeout releases the lock by itself, so no release call is needed.
                wl.acquire(4000);
            }
        } catch (Exception e) {
            Log.e(TAG, "WakeLock hatası", e);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is used only in started form.
        return null;
    }

    @Override
    public void onDestroy() {
        // Clearing the flag stops any run that is already queued, and removeCallbacks removes the
        // pending post; a worker thread already in flight can still finish and alert.
        isRunning = false;
        handler.removeCallbacks(checkRunnable);
        try {
            // Any error from stopping the sound is ignored so that super.onDestroy is always
            // reached.
            OrderSoundPlayer.getInstance(getApplicationContext()).stop();
        } catch (Exception ignored) {}
        super.onDestroy();
    }
}
