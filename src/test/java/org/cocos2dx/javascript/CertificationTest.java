/*
 * Robolectric tests of real-name certification and the minors' play-time limits, filling the
 * certification panel's name and ID fields and checking toasts, stored preferences and which
 * dialog shows. A local GameServer, started on a free port and stopped after each test, answers
 * the certification and play-day checks; its app key and set of play days decide the answer.
 * Results that depend on the wall clock either branch on the current hour or shift the default
 * time zone, which stopServer restores.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.*;

import android.view.View;
import android.widget.EditText;

import gameserver.GameServer;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.Calendar;
import java.util.EnumSet;
import java.util.Set;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CertificationTest {
    static final String ADULT_ID = "110105199003071239";
    static final String MINOR_ID = "110105202001011237";
    /**
     * Read once when the class loads, in the default zone of that moment.
     */
    static final boolean PLAY_HOUR = Calendar.getInstance().get(Calendar.HOUR_OF_DAY) == 20;

    /**
     * Kept so stopServer can undo inPlayHour's change to the process-wide default zone, which
     * later tests would otherwise inherit.
     */
    static final TimeZone ZONE = TimeZone.getDefault();

    GameServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
        TimeZone.setDefault(ZONE);
    }

    /** Moves the clock's zone so that it is now the minors' play hour, 20:00 to 20:59. */
    static void inPlayHour() {
        int hour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        // The offset lands in -12 to 11 and moves the local hour to 20: at 09 UTC, 20 - 9 + 12 =
        // 23, minus 12 gives GMT+11; at 22 UTC, 10 - 12 gives GMT-2.
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+d", Math.floorMod(20 - hour + 12, 24) - 12)));
    }

    /** Starts the game server stand-in and points server_url at it. */
    void serve(String gameAppKey, Set<DayOfWeek> playDays) throws Exception {
        server = new GameServer(gameAppKey, playDays);
        // Port 0 lets the server pick a free port; start returns the URL that the app then reads
        // from its meta-data.
        Game.setConfig("server_url", server.start(0));
    }

    static void submit(String name, String idNumber) {
        ((EditText) Game.view(AppActivity.mCertificationView, "view_name")).setText(name);
        ((EditText) Game.view(AppActivity.mCertificationView, "view_number")).setText(idNumber);
        Game.view(AppActivity.mCertificationView, "view_ad_click").performClick();
    }

    /** What an earlier launch saved for a certified minor. */
    static void storeMinor() {
        // commit writes at once, so the next showCertificationView already sees the stored minor.
        AppActivity.preferences.edit().putBoolean("canShowCer", false).putBoolean("creisAdult", false)
                .putString("birthday", "2020-01-01").commit();
    }

    static void awaitToast(String text) throws InterruptedException {
        // Polls because the certification reply arrives on another thread and its toast is posted
        // back to the main thread.
        Game.await(() -> ShadowToast.showedToast(text));
    }

    @Test
    public void adultIsCertifiedByTheServerOnce() throws Exception {
        Game.launch();
        serve("qdd_game_app_key", GameServer.WEEKEND);
        AppActivity.showCertificationView();
        assertEquals(View.VISIBLE, AppActivity.mCertificationView.getVisibility());

        submit("张三", ADULT_ID);
        awaitToast("实名认证成功!");

        assertEquals(View.INVISIBLE, AppActivity.mCertificationView.getVisibility());
        // canShowCer is stored false after success, so the second showCertificationView keeps the
        // panel hidden.
        assertFalse(AppActivity.preferences.getBoolean("canShowCer", true));
        assertTrue(AppActivity.preferences.getBoolean("creisAdult", false));
        AppActivity.showCertificationView();
        assertEquals(View.INVISIBLE, AppActivity.mCertificationView.getVisibility());
    }

    @Test
    public void badNameOrIdNumberIsRefused() {
        Game.launch();
        AppActivity.showCertificationView();

        submit("Tom", ADULT_ID);
        Game.idle();
        assertEquals("姓名输入有误，请重新输入！", ShadowToast.getTextOfLatestToast());
        submit("张", ADULT_ID);
        Game.idle();
        assertEquals(2, ShadowToast.shownToastCount());
        // The first 17 digits match ADULT_ID but the final 0 is not their check character, so only
        // the ID is refused.
        submit("张三", "110105199003071230");
        Game.idle();
        assertEquals("身份证号输入有误，请重新输入！", ShadowToast.getTextOfLatestToast());
        // This last submit, an empty name with a 10-digit number, raises the toast count from
        // three to five, and the panel stays open throughout.
        submit("", "1101051990");
        Game.idle();
        assertEquals(5, ShadowToast.shownToastCount());
        assertEquals(View.VISIBLE, AppActivity.mCertificationView.getVisibility());
    }

    @Test
    public void serverRefusalsAndLocalPlatform() throws Exception {
        Game.launch();
        // A different app key makes the server refuse with an identity mismatch, and the panel
        // stays open.
        serve("another_game", GameServer.WEEKEND);
        AppActivity.showCertificationView();
        submit("张三", ADULT_ID);
        awaitToast("身份信息不匹配");
        assertEquals(View.VISIBLE, AppActivity.mCertificationView.getVisibility());

        server.stop();
        server = null;
        // With the server gone the request fails, the app toasts a failure and canShowCer stays
        // true, so certification is asked again.
        submit("张三", ADULT_ID);
        awaitToast("认证失败");
        assertTrue(AppActivity.preferences.getBoolean("canShowCer", true));

        Game.setConfig("platform_str", "otherApp");
        // With platform_str set to another value the submit succeeds although no server is
        // running.
        submit("张三", ADULT_ID);
        awaitToast("实名认证成功!");
        assertFalse(AppActivity.preferences.getBoolean("canShowCer", true));
    }

    @Test
    public void closingThePanelEndsTheGameOrReturnsToTheRefusal() {
        Game.launch();
        AppActivity.adultDialog.setVisibility(View.VISIBLE);
        // reCer on the refusal dialog reopens the panel, and closing the panel then returns to
        // that dialog without ending the process.
        Game.view(AppActivity.adultDialog, "reCer").performClick();
        assertEquals(View.VISIBLE, AppActivity.mCertificationView.getVisibility());
        assertEquals(View.INVISIBLE, AppActivity.adultDialog.getVisibility());

        Game.view(AppActivity.mCertificationView, "view_ad_close").performClick();
        assertEquals(View.VISIBLE, AppActivity.adultDialog.getVisibility());
        assertFalse(ShadowProcess.wasKilled(android.os.Process.myPid()));

        AppActivity.showCertificationView();
        // Opened through showCertificationView, closing the panel ends the process.
        Game.view(AppActivity.mCertificationView, "view_ad_close").performClick();
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
        // Clears the record so the next assertion proves that the refusal dialog's button alone
        // kills the process.
        ShadowProcess.clearKilledProcesses();
        Game.view(AppActivity.adultDialog, "view_ad_click").performClick();
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    @Test
    public void minorPlaysOnlyInThePlayHourOnPlayDays() throws Exception {
        Game.launch();
        // Today is the only play day, so the hour decides: within 20:00 to 20:59 the minor is
        // certified, otherwise the refusal dialog shows; the birthday is stored either way.
        serve("qdd_game_app_key", EnumSet.of(LocalDate.now().getDayOfWeek()));
        AppActivity.showCertificationView();
        submit("李四", MINOR_ID);

        if (PLAY_HOUR) {
            awaitToast("实名认证成功!");
            assertFalse(AppActivity.preferences.getBoolean("creisAdult", true));
        } else {
            Game.await(() -> AppActivity.adultDialog.getVisibility() == View.VISIBLE);
        }
        assertEquals(View.INVISIBLE, AppActivity.mCertificationView.getVisibility());
        assertEquals("2020-01-01", AppActivity.preferences.getString("birthday", null));
    }

    @Test
    public void storedMinorIsCheckedAgainOnLaterLaunch() throws Exception {
        Game.launch();
        // With no play days the stored minor is refused on any day, without entering name or ID
        // again.
        serve("qdd_game_app_key", EnumSet.noneOf(DayOfWeek.class));
        storeMinor();

        AppActivity.showCertificationView();
        Game.await(() -> AppActivity.adultDialog.getVisibility() == View.VISIBLE);
        assertEquals(View.INVISIBLE, AppActivity.mCertificationView.getVisibility());
    }

    @Test
    public void storedMinorIsRefusedWhenThePlayCheckFails() throws Exception {
        inPlayHour();
        Game.launch();
        serve("qdd_game_app_key", GameServer.WEEKEND);
        // Stopping the server while in the play hour makes the play check itself fail, and the
        // stored minor is still refused.
        server.stop();
        server = null;
        storeMinor();

        AppActivity.showCertificationView();
        Game.await(() -> AppActivity.adultDialog.getVisibility() == View.VISIBLE);
    }

    @Test
    public void playTimeWarningsFollowTheClock() throws Exception {
        Game.launch();
        // Reset before the check starts so the 20:55 outcome depends only on the clock.
        AppActivity.tips55minute = false;
        AppActivity.startCheckTime();
        // The check posts its result from outside the main thread; the sleep gives it time before
        // the looper is idled.
        Thread.sleep(300);
        Game.idle();

        Calendar now = Calendar.getInstance();
        // Expected dialogs follow the clock: exactly 20:55 shows the warning, any minute of hour
        // 21 shows the end-of-play dialog.
        boolean at2055 = now.get(Calendar.HOUR_OF_DAY) == 20 && now.get(Calendar.MINUTE) == 55;
        assertEquals(at2055 ? View.VISIBLE : View.INVISIBLE, AppActivity.tips2055Dialog.getVisibility());
        assertEquals(now.get(Calendar.HOUR_OF_DAY) == 21 ? View.VISIBLE : View.INVISIBLE, AppActivity.tips2100Dialog.getVisibility());

        AppActivity.tips2055Dialog.setVisibility(View.VISIBLE);
        // The warning's button only hides it, while the 21:00 dialog's button ends the process.
        Game.view(AppActivity.tips2055Dialog, "view_ad_click").performClick();
        assertEquals(View.INVISIBLE, AppActivity.tips2055Dialog.getVisibility());
        Game.view(AppActivity.tips2100Dialog, "view_ad_click").performClick();
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }
}
