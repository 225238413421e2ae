/*
 * Drives MainActivity under Robolectric by calling its registered WebViewClient callbacks by hand.
 * It reads results from the shadow WebView: last loaded URL, reload count and bridge object. Every
 * test starts through launch(), which keeps the activity so visibility() can look up its views.
 * The order-intent test puts a URL into the shared "webuma_prefs" preferences between launches to
 * show how the saved host steers openOrders.
 */
package tr.ralvetor.webuma;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.Collections;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity activity;

    /**
     * setup() runs onCreate and resume. The activity field is replaced each time, so visibility()
     * always reads the most recent launch.
     */
    private ShadowWebView launch(Intent intent) {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        activity = controller.get();
        return shadowOf((WebView) activity.findViewById(R.id.webView));
    }

    private int visibility(int id) {
        return activity.findViewById(id).getVisibility();
    }

    @Test
    public void launchShowsPanelAndHidesSplashAfterFirstPage() {
        // A launch without order extras makes openOrders return false, so the default panel page
        // is loaded.
        ShadowWebView web = launch(null);
        WebView view = activity.findViewById(R.id.webView);
        assertEquals(R.style.Theme_WebumaApp, activity.getThemeResId());
        assertTrue(view.getSettings().getJavaScriptEnabled());
        assertTrue(view.getSettings().getDomStorageEnabled());
        assertEquals("https://host-b.example/panel/", web.getLastLoadedUrl());
        // The splash stays visible until a page finishes.
        assertEquals(View.VISIBLE, visibility(R.id.splashOverlay));

        // The shadow WebView records loadUrl calls but raises no page events, so each callback is
        // invoked directly.
        web.getWebViewClient().onPageStarted(view, "https://host-b.example/panel/", null);
        assertEquals(View.VISIBLE, visibility(R.id.progressBar));
        web.getWebViewClient().onPageFinished(view, "https://host-b.example/panel/");
        assertEquals(View.GONE, visibility(R.id.progressBar));
        assertEquals(View.GONE, visibility(R.id.splashOverlay));
    }

    @Test
    public void mainFrameErrorShowsOverlayAndRetryReloads() {
        ShadowWebView web = launch(null);
        WebView view = activity.findViewById(R.id.webView);
        WebViewClient client = web.getWebViewClient();

        // A sub-frame error must leave the overlay hidden. Only the following main-frame error
        // shows it.
        client.onReceivedError(view, request(false), error());
        assertEquals(View.GONE, visibility(R.id.errorOverlay));
        client.onReceivedError(view, request(true), error());
        assertEquals(View.VISIBLE, visibility(R.id.errorOverlay));

        activity.findViewById(R.id.retryButton).performClick();
        assertEquals(View.GONE, visibility(R.id.errorOverlay));
        // Exactly one reload is counted, from the single retry click.
        assertEquals(1, web.getReloadInvocations());
    }

    @Test
    public void finishedPageHandsUrlAndCookiesToOrderService() {
        ShadowWebView web = launch(null);
        String url = "https://host-a.example/panel/index.php";
        // The cookie is set before onPageFinished so that CookieManager returns it when the
        // callback saves it.
        CookieManager.getInstance().setCookie(url, "PHPSESSID=abc123");
        web.getWebViewClient().onPageFinished(activity.findViewById(R.id.webView), url);

        SharedPreferences prefs = activity.getSharedPreferences("webuma_prefs", Context.MODE_PRIVATE);
        assertEquals(url, prefs.getString("last_url", null));
        assertEquals("PHPSESSID=abc123", prefs.getString("session_cookies", null));
    }

    @Test
    public void pageBridgeIsAddedAsAndroid() {
        assertTrue(launch(null).getJavascriptInterface("Android") instanceof WebAppInterface);
    }

    @Test
    public void orderIntentOpensOrderPageOnSavedHost() {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(context, MainActivity.class)
                .putExtra("open_orders", true)
                .putExtra("order_page", "gelen_siparisler_yeni.php");
        // Kayıtlı adres yoksa host-b kullanılır
        ShadowWebView web = launch(intent);
        // Nothing is saved yet, so the empty last_url gives no host and the default host carries
        // the order page.
        assertEquals("https://host-b.example/panel/gelen_siparisler_yeni.php", web.getLastLoadedUrl());

        // A saved host-a URL is put in place before a second plain launch. That launch still loads
        // the default page, because openOrders only reads the preference when an order intent
        // arrives.
        context.getSharedPreferences("webuma_prefs", Context.MODE_PRIVATE).edit()
                .putString("last_url", "https://host-a.example/panel/index.php").apply();
        ShadowWebView open = launch(null);
        assertEquals("https://host-b.example/panel/", open.getLastLoadedUrl());
        // The copy keeps open_orders=true and replaces the page. With host-a saved, the order page
        // opens there.
        activity.onNewIntent(new Intent(intent).putExtra("order_page", "paket.php"));
        assertEquals("https://host-a.example/panel/paket.php", open.getLastLoadedUrl());
        // open_orders taşımayan bir intent sayfayı değiştirmez
        activity.onNewIntent(new Intent(context, MainActivity.class));
        assertEquals("https://host-a.example/panel/paket.php", open.getLastLoadedUrl());
    }

    /**
     * Minimal request object. The activity reads only isForMainFrame, so that value decides
     * whether the overlay appears.
     */
    private static WebResourceRequest request(boolean mainFrame) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse("https://host-b.example/panel/"); }
            public boolean isForMainFrame() { return mainFrame; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }

    /**
     * Host-lookup error whose description the activity writes to the log.
     */
    private static WebResourceError error() {
        return new WebResourceError() {
            public int getErrorCode() { return WebViewClient.ERROR_HOST_LOOKUP; }
            public CharSequence getDescription() { return "net::ERR_NAME_NOT_RESOLVED"; }
        };
    }
}
