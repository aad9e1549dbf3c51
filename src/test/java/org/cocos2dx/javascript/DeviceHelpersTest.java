/*
 * Robolectric tests of AppActivity's device helpers on a 360 by 640 dp screen at xhdpi, which is
 * 720 by 1280 pixels unless a test sets another density. They check vibration lengths, toasts
 * requested from a worker thread, dp and pixel rounding, fetching a bitmap from a local HTTP
 * server, and the screen, status bar and navigation bar measurements.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Vibrator;
import android.provider.Settings;

import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDisplay;
import org.robolectric.shadows.ShadowSystemProperties;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DeviceHelpersTest {
    @Test
    public void vibrateAndToast() throws Exception {
        AppActivity activity = Game.launch();
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        AppActivity.vibrate(true);
        // A strong vibration lasts 400 ms and a light one 50 ms.
        assertEquals(400, shadowOf(vibrator).getMilliseconds());
        AppActivity.vibrate(false);
        assertEquals(50, shadowOf(vibrator).getMilliseconds());

        // The toast is requested off the main thread and appears only once the main looper is
        // idled.
        Thread worker = new Thread(() -> AppActivity.showToast("你好"));
        worker.start();
        worker.join();
        Game.idle();
        assertEquals("你好", ShadowToast.getTextOfLatestToast());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-hdpi")
    public void dpConversionsRoundToNearest() {
        Game.launch();
        // At hdpi the density is 1.5, so 3 dp is 4.5 px rounded to 5 and 1 dp is 1.5 rounded to 2;
        // 1 px is about 0.67 dp and 2 px about 1.33 dp, both rounding to 1.
        assertEquals(5, AppActivity.dp2px(3));
        assertEquals(2, AppActivity.dp2px(1));
        assertEquals(1, AppActivity.px2dip(1));
        assertEquals(1, AppActivity.px2dip(2));
    }

    @Test
    public void httpBitmapIsTheServedImageOrNull() throws Exception {
        Game.launch();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 7 by 5 image encoded as PNG in memory and served with status 200 from a loopback
        // server on a free port.
        ImageIO.write(new BufferedImage(7, 5, BufferedImage.TYPE_INT_RGB), "png", png);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/a.png", exchange -> {
            exchange.sendResponseHeaders(200, png.size());
            exchange.getResponseBody().write(png.toByteArray());
            exchange.close();
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        try {
            Bitmap bitmap = AppActivity.getHttpBitmap(base + "/a.png");
            assertEquals(7, bitmap.getWidth());
            assertEquals(5, bitmap.getHeight());
        } finally {
            server.stop(0);
        }
        // With the server stopped the same URL gives null instead of throwing.
        assertNull(AppActivity.getHttpBitmap(base + "/a.png"));
    }

    @Test
    public void screenValuesAndNavigationBar() {
        AppActivity activity = Game.launch();
        // 48 pixels is a 24 dp status bar at xhdpi's density of 2.
        assertEquals(48, AppActivity.getStatusBarHeight(activity.getResources()));
        assertEquals(1280, AppActivity.getScreenHeight(activity));
        assertEquals(1280, AppActivity.getRealScreenHeight(activity));
        assertFalse(AppActivity.checkNavigationBarShow(activity));
        assertEquals(0, AppActivity.getBottomStatusHeight(activity));

        // The real height 1424 adds 48 status-bar and 96 navigation-bar pixels, yet the bottom
        // height stays 0 while the navigation bar counts as hidden.
        shadowOf(ShadowDisplay.getDefaultDisplay()).setRealHeight(1280 + 48 + 96);
        assertEquals(1424, AppActivity.getRealScreenHeight(activity));
        assertEquals(0, AppActivity.getBottomStatusHeight(activity));
        // qemu.hw.mainkeys set to 0 means no hardware keys, so the navigation bar counts as shown
        // and the bottom height becomes the 96 pixels added for it.
        ShadowSystemProperties.override("qemu.hw.mainkeys", "0");
        assertTrue(AppActivity.checkNavigationBarShow(activity));
        assertEquals(96, AppActivity.getBottomStatusHeight(activity));
        // navigationbar_is_min set to 1 marks the bar as minimized, so it counts as hidden again.
        Settings.Global.putInt(activity.getContentResolver(), "navigationbar_is_min", 1);
        assertFalse(AppActivity.checkNavigationBarShow(activity));
    }
}
