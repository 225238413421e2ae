/*
 * Exposes a small set of device functions to JavaScript in a WebView: the app version, toasts,
 * vibration, logging, an in-app marker, and a switch that stores a preference and starts or stops
 * OrderCheckService. WebView calls these methods on its own background thread, not the main
 * thread.
 */
package tr.ralvetor.webuma;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

/** JavaScript'ten çağrılan native Android fonksiyonları. */
public class WebAppInterface {
    private static final String TAG = "WebAppInterface";
    private final Context context;

    public WebAppInterface(Context context) {
        this.context = context;
    }

    @JavascriptInterface
    public String getAppVersion() {
        try {
            // Reads the installed versionName; any failure in the lookup returns a fixed fallback
            // string instead.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "1.0.3";
        }
    }

    @JavascriptInterface
    public void showToast(String message) {
        // Toast needs a Looper, so it is shown from the main thread.
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, message, Toast.LENGTH_SHORT).show());
    }

    @JavascriptInterface
    public void vibrate(int durationMs) {
        try {
            Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator != null && vibrator.hasVibrator()) {
                // Vibrates only on API 26 and later, where VibrationEffect exists; elsewhere, or
                // on a device without a vibrator, the call does nothing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    vibrator.vibrate(VibrationEffect.createOneShot(durationMs, VibrationEffect.DEFAULT_AMPLITUDE));
                }
            }
        } catch (Exception e) { Log.e(TAG, "Vibrate error", e); }
    }

    @JavascriptInterface
    public void log(String message) {
        Log.d(TAG, "JS: " + message);
    }

    @JavascriptInterface
    public void setOrderCheckEnabled(boolean enabled) {
        try {
            // The flag goes into the same webuma_prefs file the messaging service uses, and it is
            // written before the service is started or stopped.
            context.getSharedPreferences("webuma_prefs", Context.MODE_PRIVATE)
                    .edit().putBoolean("order_check_enabled", enabled).apply();
            Intent serviceIntent = new Intent(context, OrderCheckService.class);
            if (enabled) {
                // From API 26, a service started from the background has to go through
                // startForegroundService.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    context.startForegroundService(serviceIntent);
                } else {
                    context.startService(serviceIntent);
                }
            } else {
                context.stopService(serviceIntent);
            }
        } catch (Exception e) { Log.e(TAG, "Service error", e); }
    }

    /**
     * Always true, so page script can detect that it is running inside this app.
     */
    @JavascriptInterface
    public boolean isAndroidApp() { return true; }
}
