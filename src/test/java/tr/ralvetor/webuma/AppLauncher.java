/*
 * Opens the app through the package manager's launch intent instead of naming MainActivity, so it
 * starts whichever activity the manifest marks as the launcher. After setup it prints the
 * WebView's last loaded URL. It then draws the window's decor view into a bitmap and writes that
 * bitmap as a PNG under target.
 */
package tr.ralvetor.webuma;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.webkit.WebView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Host'un başlatıcısı (test değil): uygulamayı manifestteki başlatıcı aktivitesiyle açar,
 * WebView'in yüklediği adresi yazar ve pencerenin görüntüsünü target/screenshot.png'ye kaydeder.
 * Çalıştırma: mvn -q test -Dtest=AppLauncher
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The launcher component is resolved by class name and narrowed to Activity so Robolectric
        // can build it with the same launch intent.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs the activity through create, start and resume, so onCreate has already
        // called loadUrl.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();

        WebView webView = activity.findViewById(R.id.webView);
        System.out.println("Yüklenen adres: " + shadowOf(webView).getLastLoadedUrl());

        View window = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size. NATIVE graphics mode lets draw() put
        // real pixels into it.
        Bitmap screenshot = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(screenshot));
        try (FileOutputStream out = new FileOutputStream("target/screenshot.png")) {
            // PNG is lossless, so the quality value 100 does not change the output.
            screenshot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Ekran görüntüsü: target/screenshot.png");
    }
}
