/*
 * Handles Firebase messages for new orders. Each data message is checked against the last handled
 * order id; then the screen is woken, a silent notification that opens MainActivity is posted, and
 * OrderSoundPlayer plays the alert sound. A partial wake lock covers this handling and is released
 * in finally on every path, the early returns included. New tokens are stored in webuma_prefs.
 */
package tr.ralvetor.webuma;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.PowerManager;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

/**
 * Firebase Cloud Messaging servisi.
 *
 * Sunucudan push bildirim geldiğinde bu sınıf SESİ DOĞRUDAN ÇALAR.
 *
 * FCM mesajı 'data' payload'unda olmalıdır (notification değil):
 * {
 *   "to": "<fcm_token>",
 *   "data": {
 *     "order_id": "1234",
 *     "sound_type": "ringtone6",
 *     "sound_repeat": "1",
 *     "sound_volume": "0.8",
 *     "title": "Yeni Sipariş!",
 *     "body": "Masa 5'ten yeni sipariş",
 *     "order_page": "gelen_siparisler_yeni.php"
 *   }
 * }
 */
public class WebumaFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "WebumaFCM";
    /**
     * Base id; order notifications use ids 2000 to 2009 depending on the order id.
     */
    private static final int ORDER_NOTIFICATION_ID = 2000;

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        Log.d(TAG, "Yeni FCM Token alındı");
        
        // Token'ı SharedPreferences'a kaydet
        getSharedPreferences("webuma_prefs", MODE_PRIVATE)
                .edit()
                .putString("fcm_token", token)
                .apply();
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        super.onMessageReceived(message);
        
        Log.d(TAG, "FCM Mesajı Alındı: " + message.getData());

        // WakeLock al
        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        PowerManager.WakeLock wl = null;
        if (pm != null) {
            wl = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "webuma:fcm_wake");
            // Ends by itself after 10000 ms even if the finally block never runs.
            wl.acquire(10000);
        }

        try {
            Map<String, String> data = message.getData();
            // Messages without a data payload are dropped; the finally block still releases the
            // lock.
            if (data == null || data.isEmpty()) return;

            // Sipariş ID'sini kontrol et (Mükerrer önlemek için)
            int orderId = 0;
            try {
                // A missing or non-numeric id makes parseInt throw, which leaves 0, and such
                // messages skip the duplicate check entirely.
                orderId = Integer.parseInt(data.get("order_id"));
            } catch (Exception ignored) {}

            SharedPreferences prefs = getSharedPreferences("webuma_prefs", MODE_PRIVATE);
            if (orderId > 0) {
                int lastOrderId = prefs.getInt("last_order_id", 0);
                // Only ids above the stored one pass. With 1234 stored, 1234 and 1200 are dropped,
                // while 1235 is handled and stored. An older id that arrives after a newer one is
                // dropped too.
                if (orderId <= lastOrderId) {
                    Log.d(TAG, "Sipariş #" + orderId + " zaten işlenmiş, mükerrer bildirim atlanıyor.");
                    return; // Bildirimi engelle
                }
                prefs.edit().putInt("last_order_id", orderId).apply();
            }

            // Bildirim verilerini ayıkla
            String soundType = data.getOrDefault("sound_type", "ringtone6");
            // Defaults apply only when a key is absent; a key that is present is used whatever its
            // value.
            String orderPage = data.getOrDefault("order_page", "gelen_siparisler_yeni.php");
            String title = data.getOrDefault("title", "Yeni Sipariş Geldi!");
            String body = data.getOrDefault("body", orderId > 0 ? ("Sipariş #" + orderId) : "Yeni Sipariş");
            
            float volume = 0.8f;
            int repeat = 1;
            // Unparsable values keep the defaults 0.8 and 1, and OrderSoundPlayer clamps whatever
            // gets through.
            try {
                if (data.containsKey("sound_volume")) volume = Float.parseFloat(data.get("sound_volume"));
            } catch (Exception ignored) {}
            try {
                if (data.containsKey("sound_repeat")) repeat = Integer.parseInt(data.get("sound_repeat"));
            } catch (Exception ignored) {}

            // Ekranı aç ve bildirimi göster
            wakeScreen();
            // The notification plays no sound of its own. The sound comes from OrderSoundPlayer, called next.
            showNotification(orderId, title, body, orderPage);
            
            // Doğrudan sesi çal
            OrderSoundPlayer.getInstance(getApplicationContext()).play(soundType, volume, repeat);
            
        } finally {
            // play has already taken the player's own wake lock synchronously, so releasing this
            // one does not let the device sleep before the sound setup runs.
            if (wl != null && wl.isHeld()) {
                try { wl.release(); } catch (Exception ignored) {}
            }
        }
    }

    private void showNotification(int orderId, String title, String body, String orderPage) {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("open_orders", true);
        intent.putExtra("order_page", orderPage);
        // NEW_TASK is needed to start an activity from a service; CLEAR_TOP reuses an open
        // MainActivity and drops the activities above it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // The request code is the order id, or the current time truncated to int when there is no
        // id. With FLAG_UPDATE_CURRENT, a second notice with the same code replaces the extras.
        PendingIntent pi = PendingIntent.getActivity(this,
            orderId > 0 ? orderId : (int) System.currentTimeMillis(),
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
        );

        // On API 26 and later the channel's silence and vibration settings apply, so these builder
        // values take effect only on older releases.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, WebumaApplication.CHANNEL_ORDER)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(title)
                .setContentText(body)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setCategory(NotificationCompat.CATEGORY_ALARM)
                .setContentIntent(pi)
                .setAutoCancel(true)
                .setSound(null) // Android native sesi çalmasın, biz kendi oynatacağız
                .setVibrate(new long[]{0, 500, 200, 500, 200, 500}) // Titreşim ver
                .setDefaults(NotificationCompat.DEFAULT_LIGHTS);

        NotificationManager nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (nm != null) {
            // Order 1234 gets id 2004; order 1244 also gets 2004 and replaces it, and every order
            // without an id shares 2000.
            int notifId = ORDER_NOTIFICATION_ID + (orderId > 0 ? (orderId % 10) : 0);
            nm.notify(notifId, builder.build());
        }
    }

    private void wakeScreen() {
        try {
            PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
            // Acts only while the screen is off.
            if (pm != null && !pm.isInteractive()) {
                PowerManager.WakeLock wl = pm.newWakeLock(
                    PowerManager.SCREEN_BRIGHT_WAKE_LOCK |
                    PowerManager.ACQUIRE_CAUSES_WAKEUP,
                    "webuma:fcm_screen_wake"
                );
                // No release is called; the 4000 ms timeout ends the lock.
                wl.acquire(4000);
            }
        } catch (Exception e) {
            Log.e(TAG, "WakeLock hatası", e);
        }
    }
}
