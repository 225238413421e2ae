/*
 * Shows the panel in a WebView, gives its pages a bridge named "Android", and opens either the
 * default panel page or an order page named by an incoming intent. The page client shows the
 * progress bar while a page loads. It hides the splash when any page finishes and shows the error
 * overlay when a main-frame load fails. Each finished page's URL and cookies go to the
 * "webuma_prefs" preferences. openOrders reads that saved URL later, so an order intent opens on
 * the host of the last finished page.
 */
package tr.ralvetor.webuma;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/** Paneli WebView içinde gösteren ana ekran. */
public class MainActivity extends Activity {

    private static final String TAG = "MainActivity";
    /**
     * Host used when no URL has been saved yet or the saved URL yields no host.
     */
    private static final String DEFAULT_HOST = "host-b.example";

    private WebView webView;
    private View progressBar;
    private View errorOverlay;
    private View splashOverlay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Splash temasından normal temaya geç
        setTheme(R.style.Theme_WebumaApp);
        // setTheme has to run before super.onCreate and setContentView so that the views inflated
        // next take the normal theme.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        webView = findViewById(R.id.webView);
        progressBar = findViewById(R.id.progressBar);
        errorOverlay = findViewById(R.id.errorOverlay);
        splashOverlay = findViewById(R.id.splashOverlay);

        // Retry hides the overlay before reloading. If the reload fails again, onReceivedError
        // shows the overlay anew.
        findViewById(R.id.retryButton).setOnClickListener(v -> {
            errorOverlay.setVisibility(View.GONE);
            webView.reload();
        });

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.addJavascriptInterface(new WebAppInterface(this), "Android");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                progressBar.setVisibility(View.GONE);
                // Once the first page finishes, the splash is gone and stays gone. Later loads
                // only toggle the progress bar.
                splashOverlay.setVisibility(View.GONE);
                // Oturumu sipariş kontrol servisine aktar
                getSharedPreferences("webuma_prefs", MODE_PRIVATE).edit()
                        .putString("last_url", url)
                        .putString("session_cookies", CookieManager.getInstance().getCookie(url))
                        .apply();
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Only a failing main document shows the overlay. A failed image, script or frame
                // leaves the shown page as it is.
                if (request.isForMainFrame()) {
                    Log.w(TAG, "Sayfa yüklenemedi: " + error.getDescription());
                    errorOverlay.setVisibility(View.VISIBLE);
                }
            }
        });

        // openOrders returns false for a plain launch, and only then is the default panel page
        // loaded.
        if (!openOrders(getIntent())) {
            webView.loadUrl("https://" + DEFAULT_HOST + "/panel/");
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The result is ignored. An intent without the open_orders flag leaves the current page
        // untouched.
        openOrders(intent);
    }

    /** Bildirimden gelindiyse sipariş sayfasını panelin sunucusunda açar. */
    private boolean openOrders(Intent intent) {
        // A null intent or a missing or false open_orders flag means no order page is opened.
        if (intent == null || !intent.getBooleanExtra("open_orders", false)) return false;
        String lastUrl = getSharedPreferences("webuma_prefs", MODE_PRIVATE).getString("last_url", "");
        String host = Uri.parse(lastUrl).getHost();
        webView.loadUrl("https://" + (host != null ? host : DEFAULT_HOST) + "/panel/" + intent.getStringExtra("order_page"));
        return true;
    }
}
