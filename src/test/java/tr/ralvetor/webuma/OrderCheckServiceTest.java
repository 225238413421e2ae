/*
 * Runs OrderCheckService end to end against a panel reached over HTTPS at host-b.example. That
 * panel takes logins, logouts, settings, new orders and completed orders as request paths, and it
 * keeps a log of the requests it receives. setUp resets the sound player, sets base panel
 * settings, logs in, saves the session cookie and places one order. It also notes how many check
 * requests are already logged so that checks() counts only this test's. start() turns the check on
 * through WebAppInterface, as the page would, and builds the service from the intent it started.
 * tick() then moves time on by one poll interval and waits for the poll to finish.
 */
package tr.ralvetor.webuma;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.PowerManager;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowPowerManager;

/** Runs the order service, as the page bridge starts it, against the panel stand-in (stubs/). */
@RunWith(RobolectricTestRunner.class)
public class OrderCheckServiceTest {

    /**
     * Path of the service's order check. checks() keeps only request-log lines that end with it.
     */
    private static final String CHECK = "/panel/app/check_latest_order.php";

    private Application app;
    private SharedPreferences prefs;
    private ShadowLooper main;
    private ShadowNotificationManager notifications;
    private OrderSoundPlayer player;
    private ServiceController<OrderCheckService> service;
    /**
     * Check lines logged before this test began. checks() skips that many, so every test counts
     * from zero.
     */
    private int requestsSeen;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        prefs = app.getSharedPreferences("webuma_prefs", Context.MODE_PRIVATE);
        main = shadowOf(Looper.getMainLooper());
        notifications = shadowOf(app.getSystemService(NotificationManager.class));
        player = Sounds.freshPlayer();
        panel("/panel/app/settings.php?sound_alert=true&sound_type=ringtone6&sound_volume=0.7&sound_repeat=1"
                + "&order_page=gelen_siparisler_yeni.php&fcm_topic=&maintenance=false&active=true");
        HttpURLConnection login = open("/panel/login.php");
        // Only the name=value pair before the first ';' of Set-Cookie is kept, e.g. "name=value;
        // Path=/" becomes "name=value". It goes under session_cookies, where MainActivity would
        // store page cookies.
        prefs.edit().putString("session_cookies", login.getHeaderField("Set-Cookie").split(";")[0]).apply();
        // When setUp calls checks() next, requestsSeen is still 0 in this fresh test instance, so
        // every check logged so far is counted.
        placeOrder(); // the panel has orders before the service starts
        requestsSeen = checks().length;
    }

    /** Calls the stand-in as a customer or the restaurant would. */
    private static String panel(String path) throws Exception {
        try (InputStream in = open(path).getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toString(StandardCharsets.UTF_8);
        }
    }

    private static HttpURLConnection open(String path) throws Exception {
        // Every path goes to host-b.example. Paths under /stub/ use GET and panel paths use POST.
        HttpURLConnection conn = (HttpURLConnection) new URL("https://host-b.example" + path).openConnection();
        conn.setRequestMethod(path.startsWith("/stub/") ? "GET" : "POST");
        return conn;
    }

    private static int placeOrder() throws Exception {
        String answer = panel("/siparis.php");
        // The regex keeps only the digits after "order_id":, e.g. an answer
        // {"status":"ok","order_id":17} gives 17.
        return Integer.parseInt(answer.replaceAll(".*\"order_id\":(\\d+).*", "$1"));
    }

    /** The service's requests to the stand-in since this test began. */
    private String[] checks() throws Exception {
        // Each log line starts with the host, then a space, then the path.
        // savedHostAOnlyIsAskedOnHostA splits on that space.
        String[] all = Arrays.stream(panel("/stub/requests").split("\n")).filter(l -> l.endsWith(CHECK)).toArray(String[]::new);
        return Arrays.copyOfRange(all, requestsSeen, all.length);
    }

    private void start() throws Exception {
        WebAppInterface bridge = new WebAppInterface(app);
        // Enabling the check saves the flag and starts OrderCheckService. Robolectric only records
        // that start, so the recorded intent is used to build the service here.
        bridge.setOrderCheckEnabled(true);
        Intent intent = shadowOf(app).getNextStartedService();
        // create() followed by startCommand with start id 1. The first poll happens at once, and
        // settle waits for it.
        settle(() -> service = Robolectric.buildService(OrderCheckService.class, intent).create().startCommand(0, 1));
    }

    /** Runs the step, then waits for the poll threads that it started. */
    private void settle(Runnable step) throws Exception {
        // Threads are snapshotted first. Only new threads with the default "Thread-" name prefix
        // are joined, each for at most 20 s. The main looper is idled afterwards so that results
        // posted back to it are handled.
        Set<Thread> before = new HashSet<>(Thread.getAllStackTraces().keySet());
        step.run();
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (!before.contains(t) && t.getName().startsWith("Thread-")) t.join(20000);
        }
        main.idle();
    }

    private void tick() throws Exception {
        // Twelve seconds is one poll interval, so each tick adds exactly one check request.
        settle(() -> main.idleFor(Duration.ofSeconds(12)));
    }

    private long orderNotifications() {
        // The foreground notification uses the service channel, so only order-channel
        // notifications are counted.
        return notifications.getAllNotifications().stream()
                .filter(n -> WebumaApplication.CHANNEL_ORDER.equals(n.getChannelId())).count();
    }

    private long logged(String message) {
        // Counts exact log messages under the service's tag.
        return ShadowLog.getLogsForTag("OrderCheckService").stream().filter(l -> l.msg.equals(message)).count();
    }

    @Test
    public void startGoesForegroundAndPollsAtOnceThenEveryTwelveSeconds() throws Exception {
        start();
        Notification ongoing = shadowOf(service.get()).getLastForegroundNotification();
        assertEquals(WebumaApplication.CHANNEL_SERVICE, ongoing.getChannelId());
        assertEquals(1, checks().length);

        // A second start command adds no immediate poll. Only the timer adds the next one.
        settle(() -> service.startCommand(0, 2));
        assertEquals(1, checks().length);
        tick();
        assertEquals(2, checks().length);
    }

    @Test
    public void withoutSessionRequestIsSkippedAndPollingGoesOn() throws Exception {
        // With no saved cookie, the poll at start and the poll at the tick are both skipped and
        // logged, which gives 0 requests and 2 log lines.
        prefs.edit().remove("session_cookies").apply();
        start();
        tick();
        assertEquals(0, checks().length);
        assertEquals(2, logged("Cookie yok, kontrol atlanıyor"));
    }

    @Test
    public void firstPollStoresLatestIdWithoutAlert() throws Exception {
        // A newer order than setUp's, plus a changed order page. The first poll only records both
        // and raises no alert.
        int latest = placeOrder();
        panel("/panel/app/settings.php?order_page=paket_siparisler.php");
        start();
        assertEquals(latest, prefs.getInt("last_order_id", 0));
        assertEquals("paket_siparisler.php", prefs.getString("order_page", null));
        assertEquals(0, orderNotifications());
        assertFalse(player.isPlaying());
    }

    @Test
    public void newOrdersWakeScreenNotifyAndRingWithPanelSettings() throws Exception {
        start();
        // With the screen reported off, an alert is expected to take the wake lock that is checked
        // at the end of this test.
        shadowOf(app.getSystemService(PowerManager.class)).setIsInteractive(false);
        panel("/panel/app/settings.php?sound_type=ringtone4&sound_volume=0.5");
        placeOrder();
        // Two orders arrive between polls, and the second is completed before the poll. The title
        // still counts 2, and the notification and the saved id use the second order. For an id of
        // 27 the notification id is 2000 + 27 % 10 = 2007.
        int second = placeOrder();
        panel("/panel/app/complete_order.php?id=" + second);
        tick();

        Notification n = notifications.getNotification(2000 + second % 10);
        assertEquals(WebumaApplication.CHANNEL_ORDER, n.getChannelId());
        assertEquals(Notification.GROUP_ALERT_ALL, n.getGroupAlertBehavior()); // kanalın titreşimi susturulmaz
        assertEquals("2 Yeni Sipariş!", n.extras.getString(Notification.EXTRA_TITLE));
        assertTrue(n.extras.getCharSequence(Notification.EXTRA_TEXT).toString().startsWith("Sipariş #" + second));
        assertTrue(n.extras.getString(Notification.EXTRA_SUB_TEXT).endsWith(" bekleyen sipariş"));
        Intent open = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        assertTrue(open.getBooleanExtra("open_orders", false));
        assertEquals("gelen_siparisler_yeni.php", open.getStringExtra("order_page"));
        assertEquals(second, prefs.getInt("last_order_id", 0));
        // Sound type and volume follow the settings changed above.
        assertEquals(Sounds.of(R.raw.ringtone4), Sounds.current(player).getDataSource());
        assertEquals(0.5f, Sounds.current(player).getLeftVolume(), 0f);

        // Bir push mesajının kaydettiği sipariş ikinci kez uyarı vermez
        prefs.edit().putInt("last_order_id", placeOrder()).apply();
        // The saved id already equals the newest order, so this poll adds no notification and the
        // count stays at 1.
        tick();
        assertEquals(1, orderNotifications());

        player.stop();
        // With the sound alert turned off, the next order still notifies, with the single-order
        // title, but no sound plays.
        panel("/panel/app/settings.php?sound_alert=false");
        int third = placeOrder();
        tick();
        assertEquals("Yeni Sipariş Geldi!", notifications.getNotification(2000 + third % 10).extras.getString(Notification.EXTRA_TITLE));
        assertFalse(player.isPlaying());
        assertEquals("webuma:order_wake", shadowOf(ShadowPowerManager.getLatestWakeLock()).getTag());
    }

    @Test
    public void savedHostAOnlyIsAskedOnHostA() throws Exception {
        // A saved host-a URL sends the check to host-a. A URL on another host, and no saved URL at
        // all, both send it to host-b.example, as the host column of the three logged checks
        // shows.
        prefs.edit().putString("last_url", "https://host-a.example/panel/index.php").apply();
        start();
        prefs.edit().putString("last_url", "https://baska.example/panel/").apply();
        tick();
        prefs.edit().remove("last_url").apply();
        tick();
        String[] hosts = Arrays.stream(checks()).map(l -> l.split(" ")[0]).toArray(String[]::new);
        assertEquals(Arrays.asList("host-a.example", "host-b.example", "host-b.example"), Arrays.asList(hosts));
    }

    @Test
    public void endedSessionLogsOutAndStopsPolling() throws Exception {
        // The session ends on the panel before the service starts. The first poll marks the user
        // logged out and the service stops itself. After destroy a tick adds no request, so the
        // count stays at 1.
        panel("/panel/logout.php");
        start();
        assertFalse(prefs.getBoolean("is_logged_in", true));
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        service.destroy();
        tick();
        assertEquals(1, checks().length);
    }

    @Test
    public void fcmTopicIsTriedAndPollCarriesOnWhenFirebaseIsMissing() throws Exception {
        start();
        // Subscribing to the new topic fails and is logged, and the topic is not saved. The same
        // poll still records the order, notifies once and plays the sound.
        panel("/panel/app/settings.php?fcm_topic=restoran_42");
        int order = placeOrder();
        tick();
        assertTrue(logged("FCM abone olma hatası") > 0);
        assertNull(prefs.getString("subscribed_fcm_topic", null));
        assertEquals(order, prefs.getInt("last_order_id", 0));
        assertEquals(1, orderNotifications());
        assertTrue(player.isPlaying());
    }

    @Test
    public void errorAnswersChangeNothingUntilPanelAnswersAgain() throws Exception {
        start();
        int baseline = prefs.getInt("last_order_id", 0);
        // A maintenance answer and then an inactive answer are each polled, 3 checks with the
        // start poll. Neither changes the saved id or order page, and neither notifies.
        panel("/panel/app/settings.php?maintenance=true&order_page=paket.php");
        int order = placeOrder();
        tick();
        panel("/panel/app/settings.php?maintenance=false&active=false");
        tick();
        assertEquals(3, checks().length);
        assertEquals(baseline, prefs.getInt("last_order_id", 0));
        assertEquals("gelen_siparisler_yeni.php", prefs.getString("order_page", null));
        assertEquals(0, orderNotifications());

        // Once the panel is active again, the next poll picks up the order that waited and
        // notifies exactly once.
        panel("/panel/app/settings.php?active=true");
        tick();
        assertEquals(order, prefs.getInt("last_order_id", 0));
        assertEquals(1, orderNotifications());
    }
}
