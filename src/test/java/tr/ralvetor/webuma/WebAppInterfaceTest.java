/*
 * Gets the bridge the way a page sees it: from the WebView of a launched MainActivity, under the
 * name "Android". The tests then call its methods as page JavaScript would. They check the
 * notification channels the application sets up, and the app flag, version and logging. They also
 * cover a toast sent from a background thread, vibration and how a bad length is handled, and the
 * order-check switch that saves a flag and starts or stops OrderCheckService.
 */
package tr.ralvetor.webuma;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Vibrator;
import android.webkit.WebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WebAppInterfaceTest {

    private Application app;
    private WebAppInterface bridge;

    @Before
    public void openPanel() {
        app = RuntimeEnvironment.getApplication();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        WebView webView = activity.findViewById(R.id.webView);
        // The cast holds because MainActivity registers a WebAppInterface under this name.
        bridge = (WebAppInterface) shadowOf(webView).getJavascriptInterface("Android");
    }

    @Test
    public void appStartCreatesOrderAndServiceChannelsAndDropsOldOnes() {
        NotificationManager nm = app.getSystemService(NotificationManager.class);
        // The two older channel ids are created first so their removal by the next onCreate can be
        // seen.
        nm.createNotificationChannel(new NotificationChannel("webuma_orders", "Eski", NotificationManager.IMPORTANCE_HIGH));
        nm.createNotificationChannel(new NotificationChannel("webuma_orders_v2", "Eski", NotificationManager.IMPORTANCE_HIGH));
        // Calling onCreate again repeats channel setup as it would run at the next launch.
        app.onCreate(); // uygulamanın bir sonraki açılışı

        NotificationChannel orders = nm.getNotificationChannel("webuma_orders_v3");
        assertEquals(NotificationManager.IMPORTANCE_HIGH, orders.getImportance());
        assertTrue(orders.shouldVibrate());
        // The pattern alternates off and on times: start at once, then three 500 ms pulses with
        // 200 ms gaps between them.
        assertArrayEquals(new long[]{0, 500, 200, 500, 200, 500}, orders.getVibrationPattern());
        assertTrue(orders.shouldShowLights());
        // The order channel has no sound of its own.
        assertNull(orders.getSound());

        NotificationChannel service = nm.getNotificationChannel("webuma_service");
        assertEquals(NotificationManager.IMPORTANCE_LOW, service.getImportance());
        assertFalse(service.shouldVibrate());
        assertNull(service.getSound());

        assertNull(nm.getNotificationChannel("webuma_orders"));
        assertNull(nm.getNotificationChannel("webuma_orders_v2"));
    }

    @Test
    public void pageLearnsItRunsInTheAppAndCanLog() {
        assertTrue(bridge.isAndroidApp());
        assertEquals("1.0.3", bridge.getAppVersion());
        bridge.log("panel hazır");
        assertTrue(ShadowLog.getLogsForTag("WebAppInterface").stream().anyMatch(l -> l.msg.equals("JS: panel hazır")));
    }

    @Test
    public void toastFromBridgeThreadIsShown() throws InterruptedException {
        // Bridge methods called from JavaScript run off the main thread. The toast must still
        // appear once the main looper has run the work posted to it.
        Thread bridgeThread = new Thread(() -> bridge.showToast("Sipariş onaylandı"));
        bridgeThread.start();
        bridgeThread.join();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Sipariş onaylandı", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void vibrateRunsForGivenTimeAndBadLengthIsLogged() {
        Vibrator vibrator = app.getSystemService(Vibrator.class);
        bridge.vibrate(300);
        assertTrue(shadowOf(vibrator).isVibrating());
        assertEquals(300, shadowOf(vibrator).getMilliseconds());

        // A length of 0 makes the vibrator throw IllegalArgumentException. The bridge logs it as
        // "Vibrate error" with the exception attached, and the call returns normally.
        bridge.vibrate(0);
        assertTrue(ShadowLog.getLogsForTag("WebAppInterface").stream()
                .anyMatch(l -> l.msg.equals("Vibrate error") && l.throwable instanceof IllegalArgumentException));
    }

    @Test
    public void orderCheckSwitchStartsAndStopsService() {
        bridge.setOrderCheckEnabled(true);
        // The switch is saved as order_check_enabled in the shared "webuma_prefs" preferences.
        assertTrue(app.getSharedPreferences("webuma_prefs", Context.MODE_PRIVATE).getBoolean("order_check_enabled", false));
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(OrderCheckService.class.getName(), started.getComponent().getClassName());

        bridge.setOrderCheckEnabled(false);
        assertFalse(app.getSharedPreferences("webuma_prefs", Context.MODE_PRIVATE).getBoolean("order_check_enabled", true));
        // Turning the switch off clears the flag and stops the same service.
        assertEquals(OrderCheckService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }
}
