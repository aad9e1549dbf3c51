/*
 * Runs as a JUnit test to serve as a launcher. The server URL goes into the manifest meta-data
 * before the activity starts, so the configuration is in place for its start-up. Calls run in
 * order, each followed by an idle of the main looper, then about half a second of sleeping and
 * idling lets work from other threads post its results. The server is stopped even when a call
 * throws, and the report is printed only when every call succeeds.
 */
package org.cocos2dx.javascript;

import android.view.View;

import gameserver.GameServer;

import java.lang.reflect.Method;
import java.util.Arrays;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * The start, not a test: launches the game shell in Robolectric with the game server stand-in on
 * a free loopback port, then does the engine's part of the bridge. Each call of -Dcalls, such as
 * "showBannerAd;showNativeAd 0.1 0.6 0.8 0.3", goes to AppActivity's static method of that name,
 * as the game's scripts call it. Prints which overlays show and what reached the game.
 */
@RunWith(RobolectricTestRunner.class)
public class StartGame {
    @Test
    public void start() throws Exception {
        GameServer server = new GameServer("qdd_game_app_key", GameServer.WEEKEND);
        Game.setConfig("server_url", server.start(0));
        AppActivity activity = Game.launch();
        try {
            // An unset property gives an empty string whose single blank part is skipped, so no
            // calls run; empty parts between semicolons are skipped too.
            for (String call : System.getProperty("calls", "").split(";")) {
                if (!call.isBlank()) {
                    // Trimming and splitting on runs of whitespace make the first word the method
                    // name and the rest its arguments: "showNativeAd 0.1 0.6 0.8 0.3" gives one
                    // name and four arguments.
                    call(activity, call.trim().split("\\s+"));
                }
            }
            // Twenty-five rounds of a 20 ms sleep and an idle, about half a second, for replies
            // from other threads to be posted and run.
            for (int i = 0; i < 25; i++) {
                Thread.sleep(20);
                Game.idle();
            }
        } finally {
            server.stop();
        }
        System.out.println("banner: " + shown(AppActivity.mBannerView));
        System.out.println("native ad: " + (AppActivity.mNativeAdContent.getChildCount() > 0 ? "shown" : "none"));
        System.out.println("certification panel: " + shown(AppActivity.mCertificationView));
        System.out.println("refusal dialog: " + shown(AppActivity.adultDialog));
        System.out.println("20:55 warning: " + shown(AppActivity.tips2055Dialog));
        System.out.println("21:00 dialog: " + shown(AppActivity.tips2100Dialog));
        System.out.println("toasts: " + ShadowToast.shownToastCount() + (ShadowToast.shownToastCount() > 0 ? ", last: " + ShadowToast.getTextOfLatestToast() : ""));
        // Each string the app sent to the game's script engine appears as a log entry under the
        // bridge's tag.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(Cocos2dxJavascriptJavaBridge.TAG)) {
            System.out.println("evalString: " + item.msg);
        }
    }

    private static String shown(View view) {
        return view.getVisibility() == View.VISIBLE ? "visible" : "hidden";
    }

    private static void call(AppActivity activity, String[] words) throws Exception {
        // A bare name gives an empty array and matches only methods with no parameters.
        String[] args = Arrays.copyOfRange(words, 1, words.length);
        for (Method method : AppActivity.class.getDeclaredMethods()) {
            Class<?>[] types = method.getParameterTypes();
            // Methods match by name, static modifier and argument count only; when two overloads
            // share a count, whichever getDeclaredMethods lists first is called, and that order is
            // unspecified.
            if (method.getName().equals(words[0]) && java.lang.reflect.Modifier.isStatic(method.getModifiers()) && types.length == args.length) {
                Object[] values = new Object[args.length];
                for (int i = 0; i < args.length; i++) {
                    // Words are converted by parameter type: double and int are parsed, so a bad
                    // number throws NumberFormatException, Boolean.valueOf makes anything but
                    // "true" in any case false, and any other type gets the word unchanged.
                    values[i] = types[i] == double.class ? Double.valueOf(args[i])
                            : types[i] == boolean.class ? Boolean.valueOf(args[i])
                            : types[i] == int.class ? Integer.valueOf(args[i]) : args[i];
                }
                // Lets private static methods be called as well.
                method.setAccessible(true);
                Object result = method.invoke(null, values);
                // Void methods print only their words; others append the returned value after an
                // arrow.
                System.out.println(String.join(" ", words) + (method.getReturnType() == void.class ? "" : " -> " + result));
                // Idles after each call so its main-thread work is done before the next call runs.
                Game.idle();
                return;
            }
        }
        // Reached when nothing matched, as with a misspelled name or a wrong number of arguments.
        throw new IllegalArgumentException("AppActivity has no static " + words[0] + " of " + args.length + " arguments");
    }
}
