/*
 * Registers the app's two notification channels when the process starts, on API 26 and later. The
 * order channel has high importance and vibrates and lights but is silent; the service channel has
 * low importance and neither sounds nor vibrates. Two older order channel ids are deleted first.
 */
package tr.ralvetor.webuma;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;

/**
 * Uygulama sınıfı. Notification kanallarını oluşturur.
 */
public class WebumaApplication extends Application {
    // Sipariş bildirimleri — SES YOK, sadece titreşim/görsel
    public static final String CHANNEL_ORDER = "webuma_orders_v3";
    public static final String CHANNEL_SERVICE = "webuma_service";

    @Override
    public void onCreate() {
        super.onCreate();
        // Application.onCreate runs before any activity or service is created, so both channels
        // exist before the messaging service posts to them.
        createNotificationChannels();
    }

    private void createNotificationChannels() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = getSystemService(NotificationManager.class);
            if (manager == null) {
                return;
            }

            // Eski kanalları sil
            try {
                // Deleting an id that is not registered does nothing; the catch absorbs any other
                // failure so channel creation still goes ahead.
                manager.deleteNotificationChannel("webuma_orders");
                manager.deleteNotificationChannel("webuma_orders_v2");
            } catch (Exception ignored) {}

            // Sipariş bildirimleri
            NotificationChannel orderChannel = new NotificationChannel(
                CHANNEL_ORDER,
                "Sipariş Bildirimleri",
                NotificationManager.IMPORTANCE_HIGH
            );
            orderChannel.setDescription("Yeni sipariş geldiğinde bildirim gönderir");
            orderChannel.enableVibration(true);
            // Timings in ms alternate between waiting and buzzing: wait 0, buzz 500, pause 200,
            // buzz 500, pause 200, buzz 500, for 1900 ms in all.
            orderChannel.setVibrationPattern(new long[]{0, 500, 200, 500, 200, 500});
            orderChannel.enableLights(true);
            orderChannel.setLightColor(0xFF6A11CB);
            // Sistemin sesini kapat; ses OrderSoundPlayer ile çalınır
            orderChannel.setSound(null, null);
            // Creating a channel whose id already exists changes only its name and description, so
            // sound and vibration stay as they were first set.
            manager.createNotificationChannel(orderChannel);

            // Arka plan servisi bildirimi
            NotificationChannel serviceChannel = new NotificationChannel(
                CHANNEL_SERVICE,
                "Arka Plan Servisi",
                NotificationManager.IMPORTANCE_LOW
            );
            serviceChannel.setDescription("Sipariş kontrol servisi bildirimi");
            serviceChannel.setSound(null, null);
            serviceChannel.enableVibration(false);
            manager.createNotificationChannel(serviceChannel);
        }
    }
}
