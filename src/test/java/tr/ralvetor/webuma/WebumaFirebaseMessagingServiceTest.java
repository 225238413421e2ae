/*
 * Feeds data-only RemoteMessages straight into the messaging service's onMessageReceived. The main
 * looper is then idled so the sound player's posted work runs. The tests check that a new token is
 * stored. An order message must notify on the order channel with its own title, text and page,
 * store its id, and play its sound with the given volume and repeat. Duplicate, older and empty
 * messages must be dropped. A non-numeric id must still notify with default texts, page and sound,
 * while the stored id stays unchanged.
 */
package tr.ralvetor.webuma;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Looper;

import com.google.firebase.messaging.RemoteMessage;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class WebumaFirebaseMessagingServiceTest {

    private WebumaFirebaseMessagingService service;
    private OrderSoundPlayer player;
    private SharedPreferences prefs;
    private ShadowNotificationManager notifications;

    @Before
    public void setUp() {
        player = Sounds.freshPlayer();
        // The service is built and created directly, so messages reach it only through the calls
        // made in these tests.
        service = Robolectric.buildService(WebumaFirebaseMessagingService.class).create().get();
        prefs = service.getSharedPreferences("webuma_prefs", Context.MODE_PRIVATE);
        notifications = shadowOf(service.getSystemService(NotificationManager.class));
    }

    private void receive(String... keyValues) {
        Bundle data = new Bundle();
        // Arguments are read as key, value pairs, so their count must be even.
        for (int i = 0; i < keyValues.length; i += 2) data.putString(keyValues[i], keyValues[i + 1]);
        service.onMessageReceived(new RemoteMessage(data));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void newTokenIsStored() {
        service.onNewToken("token-123");
        assertEquals("token-123", prefs.getString("fcm_token", null));
    }

    @Test
    public void orderMessageNotifiesStoresIdAndPlaysItsSound() throws Exception {
        // The message carries its own title, text, order page and sound settings: ringtone2 at
        // 0.4, played twice.
        receive("order_id", "1234", "title", "Yeni Sipariş!", "body", "Masa 5'ten yeni sipariş",
                "order_page", "paket_siparisler.php", "sound_type", "ringtone2", "sound_volume", "0.4", "sound_repeat", "2");

        // The notification id is 2000 + 1234 % 10 = 2004.
        Notification n = notifications.getNotification(2004);
        assertEquals(WebumaApplication.CHANNEL_ORDER, n.getChannelId());
        assertEquals(Notification.GROUP_ALERT_ALL, n.getGroupAlertBehavior()); // kanalın titreşimi susturulmaz
        assertEquals("Yeni Sipariş!", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Masa 5'ten yeni sipariş", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        Intent open = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        assertTrue(open.getBooleanExtra("open_orders", false));
        assertEquals("paket_siparisler.php", open.getStringExtra("order_page"));
        assertEquals(1234, prefs.getInt("last_order_id", 0));

        ShadowMediaPlayer sound = Sounds.current(player);
        assertEquals(Sounds.of(R.raw.ringtone2), sound.getDataSource());
        assertEquals(0.4f, sound.getLeftVolume(), 0f);
        // After one full duration a second play is running, because sound_repeat was 2.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Sounds.DURATION_MS));
        assertTrue(player.isPlaying()); // ikinci çalış
    }

    @Test
    public void duplicatesAndEmptyMessagesAreDroppedAndBadIdSkipsTheCheck() throws Exception {
        prefs.edit().putInt("last_order_id", 1234).apply();
        // 1234 equals the stored id and 1200 is lower, so both are dropped, and the empty message
        // has no id at all.
        receive("order_id", "1234");
        receive("order_id", "1200");
        receive();
        assertEquals(0, notifications.size());
        assertFalse(player.isPlaying());

        // A non-numeric id still gives a notification, with id 2000, the default title, text and
        // order page, and the default sound ringtone6 at 0.8. The stored id stays at 1234.
        receive("order_id", "abc");
        Notification n = notifications.getNotification(2000);
        assertEquals("Yeni Sipariş Geldi!", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Yeni Sipariş", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals("gelen_siparisler_yeni.php", shadowOf(n.contentIntent).getSavedIntent().getStringExtra("order_page"));
        assertEquals(1234, prefs.getInt("last_order_id", 0));
        assertEquals(Sounds.of(R.raw.ringtone6), Sounds.current(player).getDataSource());
        assertEquals(0.8f, Sounds.current(player).getLeftVolume(), 0f);
    }
}
