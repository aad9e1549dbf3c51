package org.cocos2dx.javascript;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Launches the game shell in Robolectric as the device does, and drives it as a player would. */
class Game {
    /** A fresh process: the static ad view of an earlier launch is gone, as on the device. */
    static AppActivity launch() {
        AppActivity.anyThinkNativeAdView = null;
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        idle();
        return activity;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Changes an SDK config value of the manifest's meta-data. */
    static void setConfig(String key, String value) {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(pkg).applicationInfo.metaData.putString(key, value);
    }

    /** Runs the main thread until done holds, as worker threads post to it. */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            idle();
            if (done.getAsBoolean()) {
                return;
            }
        }
        fail("timed out");
    }

    static <T extends View> T view(View root, String id) {
        return root.findViewById(Constants.getResourceId(root.getContext(), id, "id"));
    }
}
