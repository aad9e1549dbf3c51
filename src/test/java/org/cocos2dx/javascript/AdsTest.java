/*
 * Robolectric tests of the game shell's ad overlays, each starting with Game.launch and then
 * calling AppActivity's static ad methods as the game's scripts do. Loads and shows finish only
 * after Game.idle runs the main looper's pending work, so each check of visibility, readiness or
 * what reached the game comes after an idle. Messages sent to the game are read back from the logs
 * under the JavaScript bridge's tag, show events from those under Constants.LogTag.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.time.Duration;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    @Test
    public void launchBuildsAdsAndHiddenOverlays() {
        AppActivity activity = Game.launch();

        assertSame(activity, AppActivity.app);
        assertSame(activity, AppActivity.mAppActivity);
        assertEquals(activity.getResources().getDisplayMetrics().widthPixels, AppActivity.screenPXWidth);
        assertTrue(AppActivity.screenPXHeight > 0);
        assertNotNull(AppActivity.mInterstitialAd);
        assertNotNull(AppActivity.mRewardVideoAd);
        assertNotNull(AppActivity.atNative);
        assertEquals(View.GONE, AppActivity.mBannerView.getVisibility());

        // The first child of the content frame is the game's root layout, and all five overlays
        // must be attached to it.
        ViewGroup game = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        View[] overlays = {AppActivity.mNativeView, AppActivity.adultDialog, AppActivity.tips2055Dialog,
                AppActivity.tips2100Dialog, AppActivity.mCertificationView};
        for (View overlay : overlays) {
            assertSame(game, overlay.getParent());
        }
        // Starts at 1 so mNativeView, at index 0, is left out; only the four dialogs and panels
        // must start INVISIBLE.
        for (int i = 1; i < overlays.length; i++) {
            assertEquals(View.INVISIBLE, overlays[i].getVisibility());
        }
        assertEquals(0, AppActivity.mNativeAdContent.getChildCount());
    }

    @Test
    public void bannerShowsOnLoadAndStaysHiddenAfterHideOrClose() {
        Game.launch();
        AppActivity.showBannerAd();
        Game.idle();
        // The banner turns VISIBLE only after its load completes on the idled looper.
        assertEquals(View.VISIBLE, AppActivity.mBannerView.getVisibility());

        AppActivity.hideBannerAd();
        assertEquals(View.INVISIBLE, AppActivity.mBannerView.getVisibility());
        // A load that finishes after hideBannerAd must not bring the banner back.
        AppActivity.mBannerView.loadAd();
        Game.idle();
        assertEquals(View.INVISIBLE, AppActivity.mBannerView.getVisibility());

        AppActivity.showBannerAd();
        Game.idle();
        assertEquals(View.VISIBLE, AppActivity.mBannerView.getVisibility());
        // Child 1 of the banner view is its close control; clicking it hides the banner as
        // hideBannerAd does, and a later load keeps it hidden.
        AppActivity.mBannerView.getChildAt(1).performClick();
        assertEquals(View.INVISIBLE, AppActivity.mBannerView.getVisibility());
        AppActivity.mBannerView.loadAd();
        Game.idle();
        assertEquals(View.INVISIBLE, AppActivity.mBannerView.getVisibility());
    }

    @Test
    public void interstitialShowsLoadedAdAndLoadsAgain() {
        Game.launch();
        assertTrue(AppActivity.mInterstitialAd.isAdReady());

        AppActivity.showIntersAd();
        // Exactly one show is logged, and the ad stays not ready until the load started by the
        // show runs on idle.
        assertEquals(1, ShadowLog.getLogsForTag(Constants.LogTag).stream().filter(l -> l.msg.startsWith("onInterstitialAdShow")).count());
        assertFalse(AppActivity.mInterstitialAd.isAdReady());
        Game.idle();
        assertTrue(AppActivity.mInterstitialAd.isAdReady());
    }

    @Test
    public void interstitialWithNoneLoadedOnlyLoads() {
        Game.launch();
        AppActivity.showIntersAd();
        // The first call shows the ad loaded at launch; the second, with none ready, only starts a
        // load, so one show is logged and an ad is ready after idling.
        AppActivity.showIntersAd();
        Game.idle();

        assertEquals(1, ShadowLog.getLogsForTag(Constants.LogTag).stream().filter(l -> l.msg.startsWith("onInterstitialAdShow")).count());
        assertTrue(AppActivity.mInterstitialAd.isAdReady());
    }

    @Test
    public void rewardedVideoRewardReachesTheGame() {
        Game.launch();
        AppActivity.showVideoAd();
        Game.idle();

        // The reward reaches the game as the script text videoShowComplete(true); and the next
        // video is already loaded afterwards.
        assertEquals("videoShowComplete(true);", ShadowLog.getLogsForTag(Cocos2dxJavascriptJavaBridge.TAG).get(0).msg);
        assertTrue(AppActivity.mRewardVideoAd.isAdReady());
    }

    @Test
    public void rewardedVideoWithNoneLoadedToastsAndLoads() {
        Game.launch();
        AppActivity.showVideoAd();
        // The second call finds no video ready, so it toasts and loads instead, leaving the first
        // call's reward as the only message to the game.
        AppActivity.showVideoAd();
        Game.idle();

        assertEquals("暂无视频广告，请稍等...", ShadowToast.getTextOfLatestToast());
        assertEquals(1, ShadowLog.getLogsForTag(Cocos2dxJavascriptJavaBridge.TAG).size());
        assertTrue(AppActivity.mRewardVideoAd.isAdReady());
    }

    @Test
    public void nativeAdShowsAtScreenFractionsClosesAndReloads() {
        Game.launch();
        AppActivity.showNativeAd(0.1, 0.6, 0.8, 0.3);

        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) AppActivity.mNativeAdContent.getLayoutParams();
        // Vertical fractions apply to the screen height plus the bottom margin, horizontal ones to
        // the width, truncated by the int cast; for example 0.8 of a 720-pixel width gives 576.
        int height = AppActivity.screenPXHeight + AppActivity.screenBottomMargin;
        assertEquals((int) (0.1 * AppActivity.screenPXWidth), lp.leftMargin);
        assertEquals((int) (0.6 * height), lp.topMargin);
        assertEquals((int) (0.8 * AppActivity.screenPXWidth), lp.width);
        assertEquals((int) (0.3 * height), lp.height);
        // The rendered layout is child 0 of anyThinkNativeAdView and the close control child 1;
        // the title shows the loaded ad's text.
        assertSame(AppActivity.mNativeAdContent, AppActivity.anyThinkNativeAdView.getParent());
        ViewGroup rendered = (ViewGroup) AppActivity.anyThinkNativeAdView.getChildAt(0);
        assertEquals("Ad of qdd_native", ((TextView) rendered.getChildAt(0)).getText().toString());

        View close = AppActivity.anyThinkNativeAdView.getChildAt(1);
        close.performClick();
        // Closing detaches the ad view and drops the native ad, so nothing can be shown until it
        // loads again.
        assertNull(AppActivity.anyThinkNativeAdView.getParent());

        assertNull(AppActivity.atNative.getNativeAd());
        // The show right after works only if the reload that follows the close has run within
        // these three seconds of main-looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        AppActivity.showNativeAd(0.1, 0.6, 0.8, 0.3);
        assertEquals(1, AppActivity.mNativeAdContent.getChildCount());
        AppActivity.hideNativeAd();
        assertEquals(0, AppActivity.mNativeAdContent.getChildCount());
    }
}
