/*
 * Hosts the Cocos2d-x game view and runs four AnyThink ad formats plus a real-name check and a
 * play-time limit for minors. All state is static, so the static methods can reach the single root
 * instance. onCreate runs only on the task root and does its setup in this order: store the
 * instance, measure the screen and system-bar margins, build the banner, interstitial, rewarded
 * and native ads, open the preferences, and add the overlay views. The static ad and verification
 * methods read what that setup stores. Verification runs from showCertificationView or the panel's
 * confirm button through checkHolidayAndGameTime and realCheckIdCard. It records the outcome in
 * SharedPreferences and, for minors, starts a per-minute timer that raises the 20:55 and 21:00
 * dialogs. Network checks run on new threads and pass view changes back through runOnUiThread,
 * reward results go to script code on the GL thread, and lifecycle callbacks are forwarded to
 * SDKWrapper.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Process;
import android.os.Vibrator;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.anythink.banner.api.ATBannerListener;
import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeDislikeListener;
import com.anythink.nativead.api.ATNativeEventListener;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.anythink.nativead.api.NativeAd;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONObject;

public class AppActivity extends Cocos2dxActivity {
    /**
     * Set in onCreate only when this activity is the task root. The static helpers below
     * dereference app and mAppActivity, so they must not run before that.
     */
    public static AppActivity app;
    public static Activity mAppActivity;//当前窗口
    public static View mAppView;//当前窗口

    //广告项
    static ATNativeAdView anyThinkNativeAdView;
    /**
     * Assigned in showNativeAd to the ad last rendered into anyThinkNativeAdView.
     */
    static NativeAd mNativeAd;
    static ATNative atNative;
    static ATInterstitial mInterstitialAd;

    //Banner
    static ATBannerView mBannerView;

    // 原生广告位置参数
    private static double mLeft;
    /**
     * mLeft, mTop, mWidth and mHeight hold the last fractions passed to showNativeAd, not pixels.
     */
    private static double mTop;
    private static double mWidth;
    private static double mHeight;
    static int adViewWidth;
    static int adViewHeight;
    static ViewGroup mNativeAdContent;
    static View mNativeView;

    static ATRewardVideoAd mRewardVideoAd; //激励广告

    /**
     * Bound to the main looper, so work posted here runs on the UI thread whichever thread posts
     * it.
     */
    public static Handler m_Handler = new Handler(Looper.getMainLooper());

    public static int screenPXWidth;//屏幕的像素宽度和高度
    public static int screenPXHeight;
    public static int screenDPWidth;//屏幕的dp宽度和高度
    public static int screenDPHeight;
    static int screenTopMargin = 0;//刘海屏的上边距
    /**
     * After onCreate, from Android P on this holds only the navigation-bar height. Below P the
     * status-bar height is added too. showNativeAd adds it to screenPXHeight when scaling vertical
     * fractions.
     */
    static int screenBottomMargin = 0;//虚拟键盘的下边距

    /**
     * Set by hideBannerAd and cleared by showBannerAd. onBannerLoaded checks it, so a load that
     * finishes after a hide does not make the banner visible.
     */
    static boolean bannerHide = false; //Banner是否隐藏
    /**
     * True when the certification panel was reopened from the adult dialog's reCer button. Its
     * close button then returns to that dialog instead of ending the process.
     */
    static boolean isReCer = false;//是否二次认证

    static View adultDialog;//成年人弹窗
    static View mCertificationView;//实名认证面板
    static EditText userName;
    static EditText userIDCardNumber;

    static View tips2055Dialog;//20:55弹窗
    static View tips2100Dialog;//21:00弹窗
    /**
     * Latches the five-minute warning so the per-minute timer shows it once. Reset to false each
     * time a verification path starts the timer.
     */
    static boolean tips55minute = false;
    static Timer checkTimer;//游戏时间检查计时器

    /**
     * Opened in onCreate under the file name canShowCer. Holds canShowCer (true until verification
     * passes), creisAdult and, for minors, birthday.
     */
    static SharedPreferences preferences;

    /**
     * Recomputed from the ID number on each confirm click, then read by realCheckIdCard, which may
     * run on a worker thread.
     */
    static boolean isAdult = false;
    static String idCardUrl;//实名认证接口
    static String dateStr;//实名认证时填写的出生日期

    /**
     * Vibrates for 400 ms when longV is true, else for 50 ms.
     */
    public static void vibrate(boolean longV) {//震动
        Vibrator vibrator = (Vibrator) mAppActivity.getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(longV ? 400 : 50);
    }

    public static void showToast(final String str) {
        TToast.show(mAppActivity, str);
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating. At density 3.0, 10 dp gives
     * 30.5, stored as 30.
     */
    public static int dp2px(double dpValue) {
        final float scale = app.getApplicationContext().getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }


    /**
     * Same rounding in the other direction. 100 px at density 3.0 gives 33.33 + 0.5, truncated to
     * 33.
     */
    public static int px2dip(double pxValue) {
        final float scale = app.getApplicationContext().getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * 获取网络图片
     *
     * @param url 图片地址
     * @return Bitmap，失败时为null
     */
    public static Bitmap getHttpBitmap(String url) {
        // Performs a blocking HTTP read, so it has to be called off the main thread. An exception
        // (bad URL, timeout, I/O) is caught and leaves null, and data BitmapFactory cannot decode
        // also leaves null.
        URL myFileUrl = null;
        Bitmap bitmap = null;
        try {
            myFileUrl = new URL(url);
            HttpURLConnection conn = (HttpURLConnection) myFileUrl.openConnection();
            // Only the connect phase is bounded, to 6 seconds; no read timeout is set here.
            conn.setConnectTimeout(6000);//设置超时
            conn.setDoInput(true);
            conn.setUseCaches(false);//不缓存
            InputStream is = conn.getInputStream();
            bitmap = BitmapFactory.decodeStream(is);
            is.close();//关闭流
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }


    /**
     * 获取屏幕内容区域高度（像素）
     *
     * @param context
     * @return
     */
    public static int getScreenHeight(Context context) {
        // Height from the resources' DisplayMetrics. getBottomStatusHeight subtracts this from the
        // full height given by getRealScreenHeight.
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 获取屏幕真实高度（像素）
     *
     * @param context
     * @return
     */
    public static int getRealScreenHeight(Context context) {
        // The full physical display height in px, including system bars. If reflection fails, dm
        // stays zeroed and the result is 0.
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        try {
            //通过反射调用getRealMetrics获取真实尺寸
            Class c = Class.forName("android.view.Display");
            Method method = c.getMethod("getRealMetrics", DisplayMetrics.class);
            method.invoke(display, dm);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dm.heightPixels;
    }

    /**
     * 获得导航高度
     *
     * @param context
     * @return
     */
    public static int getBottomStatusHeight(Context context) {
        // The gap between full height and content height holds the status bar and any navigation
        // bar, and removing the status bar leaves the navigation bar. Example: total 2340, content
        // 2214, status 80 gives a gap of 126, which is over 80, so the result is 46. If the gap is
        // not larger than the status bar, or no bar is reported, the result stays 0.
        int navigationBarHeight = 0;//默认没有显示虚拟导航栏
        if (checkNavigationBarShow(context)) {
            int totalHeight = getRealScreenHeight(context);
            int contentHeight = getScreenHeight(context);
            if ((totalHeight - contentHeight) > AppActivity.getStatusBarHeight(app.getResources())) {
                navigationBarHeight = (totalHeight - contentHeight) - AppActivity.getStatusBarHeight(app.getResources());
            }
            Log.d(Constants.LogTag, "--显示虚拟导航了totalHeight: " + totalHeight);
            Log.d(Constants.LogTag, "--显示虚拟导航了contentHeight: " + contentHeight);
            Log.d(Constants.LogTag, "--显示虚拟导航了--");
        } else {
            Log.d(Constants.LogTag, "--没有虚拟导航 或者虚拟导航隐藏--");
        }
        return navigationBarHeight;
    }

    /**
     * 判断是否有虚拟按键,和是否隐藏虚拟按键
     *
     * @param context
     * @return
     */
    public static boolean checkNavigationBarShow(Context context) {
        // Starts from the framework flag config_showNavigationBar, which counts as false when the
        // resource is absent. Two runtime sources below may override it.
        boolean show = false;
        Resources resources = context.getResources();

        int id = resources.getIdentifier("config_showNavigationBar", "bool", "android");
        if (id > 0) {
            show = resources.getBoolean(id);
        } else {
            show = false;
        }
        try {
            Class systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method m = systemPropertiesClass.getMethod("get", String.class);
            // The qemu.hw.mainkeys property is read through the hidden SystemProperties.get by
            // reflection.
            String navBarOverride = (String) m.invoke(systemPropertiesClass, "qemu.hw.mainkeys");
            //判断小米系统   navigationbar_is_min
            int navigationIsMin = 0;
            // navigationbar_is_min is read from Settings.System below Lollipop and from
            // Settings.Global from Lollipop on, with 0 as the default.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                navigationIsMin = Settings.System.getInt(context.getContentResolver(), "navigationbar_is_min", 0);
            } else {
                navigationIsMin = Settings.Global.getInt(context.getContentResolver(), "navigationbar_is_min", 0);
            }
            // A property of "1" or a navigationbar_is_min of 1 forces false. That check comes
            // first, so it wins even when the property is "0". Only "0" alone forces true, and any
            // other value keeps the resource flag.
            if ("1".equals(navBarOverride) || 1 == navigationIsMin) {
                return false;
            } else if ("0".equals(navBarOverride)) {
                return true;
            }
        } catch (Exception e) {
        }
        // Any reflection or settings failure is swallowed above and falls back to the resource
        // flag.
        return show;
    }

    /**
     * 获取通知栏高度
     *
     * @param resources
     * @return
     */
    public static int getStatusBarHeight(Resources resources) {
        // Looks up the framework dimen status_bar_height and converts it to pixels for this
        // device.
        int result = resources.getDimensionPixelSize(resources.getIdentifier("status_bar_height", "dimen", "android"));
        Log.d(Constants.LogTag, "getStatusBarHeight: " + result);
        return result;
    }

    public static void showIntersAd() {
        Log.e(Constants.LogTag, "showIntersAd==========================");
        // mInterstitialAd must have been built by createIntersAd first. When isAdReady() is false,
        // nothing is shown and only load() is called.
        if (AppActivity.mInterstitialAd.isAdReady()) {
            AppActivity.mInterstitialAd.show(AppActivity.mAppActivity);
        } else {
            //没有广告加载
            AppActivity.mInterstitialAd.load();
        }
    }

    /**
     * Attaches the banner directly to the content FrameLayout, bottom-centred, full screen width
     * at a 6:1 ratio: a 1080 px wide screen gives a 1080×180 view. It stays GONE until a load
     * succeeds. Nothing is loaded here, so showBannerAd must be called to fetch the first ad.
     */
    void createBannerAd() {
        Log.e(Constants.LogTag, "createBanner========================");
        mBannerView = new ATBannerView(this);
        mBannerView.setPlacementId(Constants.getSdkConfigString(getApplication(), "ad_banner"));

        //定义Ui与加载广告
        final int width = getResources().getDisplayMetrics().widthPixels;
        FrameLayout.LayoutParams vlp = new FrameLayout.LayoutParams(width, (int) (width / 6.0f));
        vlp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        mBannerView.setLayoutParams(vlp);
        FrameLayout parent = getWindow().getDecorView().findViewById(android.R.id.content);
        parent.addView(mBannerView);
        mBannerView.setVisibility(View.GONE);

        mBannerView.setBannerAdListener(new ATBannerListener() {
            /**
             * Banner广告加载成功回调
             */
            @Override
            public void onBannerLoaded() {
                Log.e(Constants.LogTag, "onBannerLoaded====================");
                // Shows the banner only if no hide request arrived while the load was in flight.
                if (!bannerHide) mBannerView.setVisibility(View.VISIBLE);
            }

            /**
             * Banner广告加载失败回调
             * @param adError 错误信息
             */
            @Override
            public void onBannerFailed(AdError adError) {
                Log.e(Constants.LogTag, "onBannerFailed: " + adError.getFullErrorInfo());
            }

            /**
             * Banner广告点击回调
             * @param entity banner广告的基本信息
             */
            @Override
            public void onBannerClicked(ATAdInfo entity) {
                Log.e(Constants.LogTag, "onBannerClicked====================");
            }

            /**
             * Banner广告展示回调
             * @param entity banner广告的基本信息
             */
            @Override
            public void onBannerShow(ATAdInfo entity) {
                Log.e(Constants.LogTag, "onBannerShow====================");
            }

            /**
             * Banner广告关闭广告回调
             * @param entity banner广告的基本信息
             */
            @Override
            public void onBannerClose(ATAdInfo entity) {
                Log.e(Constants.LogTag, "onBannerClose====================");

                // Closing goes through hideBannerAd, so bannerHide is set and later loads stay
                // hidden until showBannerAd is called again.
                hideBannerAd();
            }

            /**
             * Banner广告每次自动刷新，会回调。
             * @param entity banner广告的基本信息
             */
            @Override
            public void onBannerAutoRefreshed(ATAdInfo entity) {
                Log.e(Constants.LogTag, "onBannerAutoRefreshed====================");
            }

            /**
             * Banner广告重新自动刷新时，如果刷新失败，会回调
             * @param adError 错误信息
             */
            @Override
            public void onBannerAutoRefreshFail(AdError adError) {
                Log.e(Constants.LogTag, "onBannerAutoRefreshFail: " + adError.getFullErrorInfo());
            }
        });
    }

    public static void showBannerAd() {
        Log.e(Constants.LogTag, "showBannerAd==========================");
        // A non-null parent means createBannerAd has run and attached the view. Visibility is not
        // changed here; onBannerLoaded makes the banner visible when the load completes.
        if (mBannerView != null && mBannerView.getParent() != null) {
            Log.e(Constants.LogTag, "showBannerAd11==========================");
            bannerHide = false;
            mBannerView.loadAd();
        }
    }
    public static void hideBannerAd() {
        Log.e(Constants.LogTag, "hideBannerAd==========================");
        if (mBannerView != null && mBannerView.getParent() != null) {
            bannerHide = true;
            // INVISIBLE keeps the banner's space in the layout, unlike the GONE set at creation.
            mBannerView.setVisibility(View.INVISIBLE);//注意INVISIBLE
        }
    }

    /**
     * Inflates a full-screen overlay holding the ad container view_ad_view and adds it to the
     * first child of the content frame. Then builds the ATNative loader for the ad_native
     * placement and starts the first request. The load callbacks only log; showNativeAd picks up a
     * loaded ad through getNativeAd.
     */
    void createNativeAd() {
        mNativeView = getLayoutInflater().inflate(Constants.getResourceId(getApplication(), "view_ad_native", "layout"), null, false);
        ViewGroup parent = (ViewGroup) ((FrameLayout) getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        FrameLayout.LayoutParams vlp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        parent.addView(mNativeView, vlp);

        mNativeAdContent = mNativeView.findViewById(Constants.getResourceId(getApplication(), "view_ad_view", "id"));

        atNative = new ATNative(this, Constants.getSdkConfigString(getApplication(), "ad_native"), new ATNativeNetworkListener() {
            @Override
            public void onNativeAdLoaded() {
                Log.e(Constants.LogTag, "onNativeAdLoaded=======================");
            }

            @Override
            public void onNativeAdLoadFail(AdError adError) {
                Log.e(Constants.LogTag, "onNativeAdLoadFail: " + adError);
            }
        });
        // Created once. Every showNativeAd call reuses this one view.
        if (anyThinkNativeAdView == null) {
            anyThinkNativeAdView = new ATNativeAdView(this);
        }
        loadNativeAd();
    }

    public static void loadNativeAd() {
        // Does nothing until createNativeAd has built atNative. Each call sets a 600 px size in
        // the local extras and starts a new request.
        if (atNative != null) {
            Log.e(Constants.LogTag, "loadNativeAd=================");
            dp2px(10);
            adViewWidth = 600;
            adViewHeight = 600;

            Map<String, Object> localMap = new HashMap<String, Object>();
            localMap.put("key_width", adViewWidth);
            localMap.put("key_height", adViewWidth);
            atNative.setLocalExtra(localMap);
            atNative.makeAdRequest();
        }
    }


    /**
     * The four arguments are fractions of the screen. With screenPXWidth 1080, a width of 0.5
     * gives a 540 px container and a left of 0.25 gives a 270 px margin. Vertical fractions scale
     * by screenPXHeight plus screenBottomMargin. When no ad has loaded, only a new request is made
     * and nothing is shown, so the caller must call again later.
     */
    public static void showNativeAd(double left, double top, double width, double height) {
        if (atNative == null) {
            loadNativeAd();
            return;
        }
        mLeft = left;
        mTop = top;
        mWidth = width;
        mHeight = height;
        NativeAd mNativeAd = atNative.getNativeAd();
        if (mNativeAd != null) {
            //必须每次都填充组件
            if (anyThinkNativeAdView != null) {
                // Clears the previous render before drawing. The view is re-added if a dislike
                // close or hideNativeAd detached it from the container.
                anyThinkNativeAdView.removeAllViews();
                if (anyThinkNativeAdView.getParent() == null) {
                    mNativeAdContent.addView(anyThinkNativeAdView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                }


                // The container is sized and placed with RelativeLayout params built from the
                // stored fractions.
                RelativeLayout.LayoutParams vlp_c = new RelativeLayout.LayoutParams((int) (mWidth * AppActivity.screenPXWidth), (int) (mHeight * (AppActivity.screenPXHeight + screenBottomMargin)));
                vlp_c.leftMargin = (int) (mLeft * AppActivity.screenPXWidth);
                vlp_c.topMargin = (int) (mTop * (AppActivity.screenPXHeight + screenBottomMargin));
                mNativeAdContent.setLayoutParams(vlp_c);
            }

            AppActivity.mNativeAd = mNativeAd;
            mNativeAd.setNativeEventListener(new ATNativeEventListener() {
                @Override
                public void onAdClicked(ATNativeAdView view, ATAdInfo entity) {
                    Log.e(Constants.LogTag, "onAdClicked: " + entity.toString());
                }

                @Override
                public void onAdImpressed(ATNativeAdView view, ATAdInfo entity) {
                    Log.e(Constants.LogTag, "onAdImpressed: " + entity.toString());
                }

                @Override
                public void onAdVideoStart(ATNativeAdView view) {
                    Log.e(Constants.LogTag, "onAdVideoStart===========================");
                }

                @Override
                public void onAdVideoEnd(ATNativeAdView view) {
                    Log.e(Constants.LogTag, "onAdVideoEnd===========================");
                }

                @Override
                public void onAdVideoProgress(ATNativeAdView view, int i) {
                    Log.e(Constants.LogTag, "native ad onAdVideoProgress:" + i);
                }
            });

            // The close button detaches the ad view from the container. The next showNativeAd
            // re-attaches it, because getParent is then null.
            mNativeAd.setDislikeCallbackListener(new ATNativeDislikeListener() {
                @Override
                public void onAdCloseButtonClick(ATNativeAdView atNativeAdView, ATAdInfo entity) {
                    Log.i(Constants.LogTag, "native ad onAdCloseButtonClick");
                    if (atNativeAdView.getParent() != null) {
                        ((ViewGroup) atNativeAdView.getParent()).removeView(atNativeAdView);
                    }
                }
            });

            // Renders the ad into the shared view with NativeDemoRender, then registers that
            // render's click view with the ad.
            NativeDemoRender render = new NativeDemoRender(AppActivity.mAppActivity);
            mNativeAd.renderAdView(anyThinkNativeAdView, render);
            mNativeAd.prepare(anyThinkNativeAdView, render.getClickView(), null);

            // Requests the next ad three seconds after showing this one. Handler(Callback) binds
            // to the calling thread's Looper, so showNativeAd must run on a thread that has one,
            // such as the UI thread.
            Handler handler = new Handler(new Handler.Callback() {
                @Override
                public boolean handleMessage(Message msg) {
                    loadNativeAd();
                    return false;
                }
            });
            handler.sendEmptyMessageDelayed(0, 3000);
        } else {
            loadNativeAd();
        }
    }

    public static void hideNativeAd() {
        Log.e(Constants.LogTag, "hideNativeAd=================");
        // Removes the ad view and anything else from the container but keeps the container itself.
        // The next showNativeAd re-adds the view.
        if (mNativeAdContent != null)
            mNativeAdContent.removeAllViews();
    }

    /**
     * mRewardVideoAd must have been built by createVideoAd. When isAdReady() is false, the user gets
     * a toast and load() is called.
     */
    public static void showVideoAd() {
        Log.e(Constants.LogTag, "showVideoAd==========================");
        if (mRewardVideoAd.isAdReady()) {
            mRewardVideoAd.show(mAppActivity);
        } else {
            //没有广告加载
            mRewardVideoAd.load();
            showToast("暂无视频广告，请稍等...");
        }
    }

    /**
     * Builds the interstitial for the ad_inters placement and loads it at once, so showIntersAd
     * normally finds an ad ready. The callbacks other than close only log.
     */
    void createIntersAd() {
        Log.e(Constants.LogTag, "createIntersAd=========================");
        AppActivity.mInterstitialAd = new ATInterstitial(this, Constants.getSdkConfigString(getApplication(), "ad_inters"));
        AppActivity.mInterstitialAd.setAdListener(new ATInterstitialListener() {
            @Override
            public void onInterstitialAdLoaded() {
                Log.e(Constants.LogTag, "onInterstitialAdLoaded=========================");
            }

            @Override
            public void onInterstitialAdLoadFail(AdError adError) {
                Log.e(Constants.LogTag, "onInterstitialAdLoadFail: " + adError.getFullErrorInfo());
            }

            @Override
            public void onInterstitialAdVideoStart(ATAdInfo entity) {
                Log.e(Constants.LogTag, "onInterstitialAdVideoStart=========================");
            }

            @Override
            public void onInterstitialAdVideoEnd(ATAdInfo entity) {
                Log.e(Constants.LogTag, "onInterstitialAdVideoEnd=========================");
            }

            @Override
            public void onInterstitialAdVideoError(AdError adError) {
                Log.e(Constants.LogTag, "onInterstitialAdVideoError: " + adError.getFullErrorInfo());
            }

            @Override
            public void onInterstitialAdClose(ATAdInfo entity) {
                Log.e(Constants.LogTag, "onInterstitialAdClose=========================");
                // load() is called again on close, the same call made right after creation.
                AppActivity.mInterstitialAd.load();
            }

            @Override
            public void onInterstitialAdShow(ATAdInfo entity) {
                Log.e(Constants.LogTag, "onInterstitialAdShow=========================");
            }

            @Override
            public void onInterstitialAdClicked(ATAdInfo entity) {
                Log.e(Constants.LogTag, "onInterstitialAdClicked=========================");
            }
        });
        AppActivity.mInterstitialAd.load();
    }

    static void startCheckTime(){
        // Runs on a Timer thread, so the dialogs are changed through runOnUiThread. Each call
        // cancels the Timer of the call before, so only one runs.
        if (checkTimer != null) {
            checkTimer.cancel();
        }
        Timer timer = new Timer();
        checkTimer = timer;
        timer.schedule(new TimerTask() {
            public void run() {
                try {
                    Date nowTime = new Date(System.currentTimeMillis());
                    Log.e(Constants.LogTag, "nowTime-> " + Utils.getHour(nowTime) + ":" + Utils.getMinute(nowTime));
                    // The task runs at once and then every 60000 ms. At 20:55 the warning shows
                    // once, latched by tips55minute. During any minute of hour 21 the exit dialog
                    // is made visible again on every tick.
                    if (!tips55minute && Utils.getHour(nowTime) == 20 && Utils.getMinute(nowTime) == 55) {
                        Log.e(Constants.LogTag, "游戏时间还剩5分钟");
                        tips55minute = true;
                        app.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                tips2055Dialog.setVisibility(View.VISIBLE);
                            }
                        });
                    }
                    if (Utils.getHour(nowTime) == 21) {
                        Log.e(Constants.LogTag, "时间到了，强制下线！");
                        app.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                tips2100Dialog.setVisibility(View.VISIBLE);
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 0, 1000 * 60);
    }

    /**
     * For one platform_str value, it first queries idCardUrl on a new thread and passes only when
     * data.resultCode is 0. For every other value it passes at once, with no network call. Passing
     * hides the panel, stores canShowCer false and creisAdult, and starts the minute timer for
     * minors.
     */
    static void realCheckIdCard() {
        Log.e(Constants.LogTag, "开始验证身份信息。。。。");
        if (Constants.getSdkConfigString(app.getApplication(), "platform_str").equals("tapTapApp")) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // idCardUrl was built by the panel's confirm click and carries the encoded
                    // name, ID number and app key.
                    String reslut = Utils.httpGet(idCardUrl);
                    Log.e(Constants.LogTag, "reslut: " + reslut);
                    try {
                        JSONObject jsonObject = new JSONObject(reslut);
                        String showToast = "";
                        Log.e(Constants.LogTag, "认证结果: " + jsonObject.getJSONObject("data").getInt("resultCode"));
                        // Any other code shows the mismatch toast and leaves canShowCer true, so
                        // the panel stays up for another try.
                        if (jsonObject.getJSONObject("data").getInt("resultCode") == 0) {
                            showToast = "实名认证成功!";
                            Log.e(Constants.LogTag, "实名认证成功：" + (isAdult ? "成年" : "未成年"));
                            app.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mCertificationView.setVisibility(View.INVISIBLE);
                                    SharedPreferences.Editor editor = preferences.edit();
                                    editor.putBoolean("canShowCer", false);
                                    editor.putBoolean("creisAdult", isAdult);
                                    editor.commit();
                                    if (!isAdult) {
                                        tips55minute = false;
                                        startCheckTime();
                                    }

                                }
                            });
                        } else {
                            showToast = "身份信息不匹配";
                            Log.e(Constants.LogTag, "实名认证失败。。。");
                        }
                        showToast(showToast);
                    } catch (Exception e) {
                        // A failed parse or a reply without data.resultCode lands here. It shows a
                        // generic failure toast and leaves the stored state unchanged.
                        Log.e(Constants.LogTag, "实名认证失败1。。。");
                        showToast("认证失败");
                        e.printStackTrace();
                    }
                }
            }).start();
        } else {
            // On the other platforms the preferences are written on the UI thread, and the success
            // toast is sent from the caller's thread right after.
            app.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mCertificationView.setVisibility(View.INVISIBLE);
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putBoolean("canShowCer", false);
                    editor.putBoolean("creisAdult", isAdult);
                    editor.commit();
                    if (!isAdult) {
                        tips55minute = false;
                        startCheckTime();
                    }
                }
            });
            showToast("实名认证成功!");
        }
    }

    static void checkHolidayAndGameTime(boolean isCheckIdCard){
        // Gate for minors. Utils.checkGameTime must pass locally, then the server's
        // /api/juvenile/playGame reply must carry data.playGame true. Every refusal shows
        // adultDialog and hides the certification panel.
        if (Utils.checkGameTime()) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    String url = Constants.getSdkConfigString(app.getApplication(), "server_url") + "/api/juvenile/playGame";
                    String reslut = Utils.httpGet(url);
                    Log.e(Constants.LogTag, "playGame reslut: " + reslut);
                    try {
                        JSONObject jsonObject = new JSONObject(reslut);
                        Log.e(Constants.LogTag, "playGame: " + jsonObject.getJSONObject("data").getBoolean("playGame"));
                        // If the request or parsing fails, the catch refuses play as the else
                        // branch does.
                        if(jsonObject.getJSONObject("data").getBoolean("playGame")){
                            //允许游戏
                            if(isCheckIdCard){
                                realCheckIdCard();
                            }else{
                                tips55minute = false;
                                startCheckTime();
                            }
                        }else {
                            //不允许游戏
                            app.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    adultDialog.setVisibility(View.VISIBLE);
                                    mCertificationView.setVisibility(View.INVISIBLE);
                                }
                            });
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        //无法确认允许游戏
                        app.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                adultDialog.setVisibility(View.VISIBLE);
                                mCertificationView.setVisibility(View.INVISIBLE);
                            }
                        });
                    }
                }
            }).start();
        } else {
            //不在可游戏时段
            app.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    adultDialog.setVisibility(View.VISIBLE);
                    mCertificationView.setVisibility(View.INVISIBLE);
                }
            });
        }
    }

    /**
     * When canShowCer is missing or true, the panel is shown for a first verification. A verified
     * adult gets no checks, and a missing creisAdult counts as adult. A verified minor's stored
     * birthday is re-checked: if it is still under age or cannot be parsed, the time gate runs
     * without another ID check. Someone who has since come of age passes with no checks.
     */
    static void showCertificationView(){
        if(preferences.getBoolean("canShowCer",true)){
            mCertificationView.setVisibility(View.VISIBLE);
            isReCer = false;
        } else {
            Log.e(Constants.LogTag, "已实名认证过：" + "isAdult " + preferences.getBoolean("creisAdult", true));
            if (!preferences.getBoolean("creisAdult", true)) {
                String str = preferences.getString("birthday", "1991-11-11");
                Log.e(Constants.LogTag, "认证时的出生日期： " + str);
                SimpleDateFormat sdf = new SimpleDateFormat("yyy-MM-dd");
                try {
                    if (!Utils.checkAdult(sdf.parse(str))) {
                        checkHolidayAndGameTime(false);
                    }
                } catch (Exception e) {
                    checkHolidayAndGameTime(false);
                    e.printStackTrace();
                }
            }
        }
    }


    void createAdultDialog() {
        //成人弹窗
        adultDialog = app.getLayoutInflater().inflate(Constants.getResourceId(app.getApplication(), "view_adult", "layout"), null, false);
        ViewGroup parent = (ViewGroup) ((FrameLayout) app.getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        FrameLayout.LayoutParams vlp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        parent.addView(adultDialog, vlp);
        adultDialog.setVisibility(View.INVISIBLE);
        adultDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e(Constants.LogTag, "adultDialog========");
            }
        });
        ImageView view_ad_click = adultDialog.findViewById(Constants.getResourceId(app.getApplication(), "view_ad_click", "id"));
        view_ad_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //退出游戏
                Process.killProcess(Process.myPid());
            }
        });
        // The same local is reused for the reCer button. It reopens the certification panel in
        // re-certification mode, so the panel's close button leads back here.
        view_ad_click = adultDialog.findViewById(Constants.getResourceId(app.getApplication(), "reCer", "id"));
        view_ad_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCertificationView.setVisibility(View.VISIBLE);
                adultDialog.setVisibility(View.INVISIBLE);
                isReCer = true;
            }
        });

        //20:55弹窗
        tips2055Dialog = app.getLayoutInflater().inflate(Constants.getResourceId(app.getApplication(), "view_tips2055", "layout"), null, false);
        parent.addView(tips2055Dialog, vlp);
        tips2055Dialog.setVisibility(View.INVISIBLE);
        tips2055Dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e(Constants.LogTag, "20:55Dialog========");
            }
        });
        view_ad_click = tips2055Dialog.findViewById(Constants.getResourceId(app.getApplication(), "view_ad_click", "id"));
        view_ad_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This button only dismisses the warning, and play goes on until the 21:00 check
                // fires.
                tips2055Dialog.setVisibility(View.INVISIBLE);
            }
        });

        //21：00弹窗
        tips2100Dialog = app.getLayoutInflater().inflate(Constants.getResourceId(app.getApplication(), "view_tips2100", "layout"), null, false);
        parent.addView(tips2100Dialog, vlp);
        tips2100Dialog.setVisibility(View.INVISIBLE);
        tips2100Dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e(Constants.LogTag, "2100Dialog========");
            }
        });
        // The 21:00 dialog's button offers only exit.
        view_ad_click = tips2100Dialog.findViewById(Constants.getResourceId(app.getApplication(), "view_ad_click", "id"));
        view_ad_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //退出游戏
                Process.killProcess(Process.myPid());
            }
        });
    }

    //实名认证
    void createCertificationView(){
        // Builds the real-name panel, INVISIBLE at first, on the first child of the content frame,
        // and wires its close and confirm buttons. It is shown by showCertificationView or by the
        // adult dialog's reCer button.
        mCertificationView = app.getLayoutInflater().inflate(Constants.getResourceId(app.getApplication(), "view_certification", "layout"), null, false);
        ViewGroup parent = (ViewGroup) ((FrameLayout) app.getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        FrameLayout.LayoutParams vlp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        parent.addView(mCertificationView, vlp);
        mCertificationView.setVisibility(View.INVISIBLE);

        // 界面组件
        userName = mCertificationView.findViewById(Constants.getResourceId(app.getApplication(), "view_name", "id"));
        userIDCardNumber = mCertificationView.findViewById(Constants.getResourceId(app.getApplication(), "view_number", "id"));
        mCertificationView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e(Constants.LogTag, "mCertificationView========");
            }
        });
        ImageView view_ad_close = mCertificationView.findViewById(Constants.getResourceId(app.getApplication(), "view_ad_close", "id"));
        view_ad_close.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Log.e(Constants.LogTag, "cerClose onClose========");
                // Closing during re-certification returns to the refusal dialog. Closing a
                // first-time panel ends the process, so play cannot continue unverified.
                if (isReCer) {
                    adultDialog.setVisibility(View.VISIBLE);
                    mCertificationView.setVisibility(View.INVISIBLE);
                } else {
                    //退出游戏
                    Process.killProcess(Process.myPid());
                }
            }
        });
        ImageView view_ad_click = mCertificationView.findViewById(Constants.getResourceId(app.getApplication(), "view_ad_click", "id"));
        view_ad_click.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String strUserName = userName.getText().toString();
                String strUserIDCardNumber = userIDCardNumber.getText().toString();
                Log.e(Constants.LogTag, "cerConfirm");
                boolean statusName = false;
                boolean statusIdCard = false;
                isAdult = false;
                // JSONObject.quote escapes quotes, backslashes and control characters in each
                // input. The JSON is passed through AES.encode and appended as the content query
                // parameter of idCardUrl. The URL is built before the fields are validated, and
                // realCheckIdCard uses it later.
                String content = "{\"name\":" + JSONObject.quote(strUserName) + ",\"cardNo\":" + JSONObject.quote(strUserIDCardNumber) + ",\"gameAppkey\":" + JSONObject.quote(Constants.getSdkConfigString(app.getApplication(), "game_app_key")) + "}";
                Log.e(Constants.LogTag, "content length: " + content.length());
                idCardUrl = Constants.getSdkConfigString(app.getApplication(), "server_url") + "/api/idCard/check?content=" + AES.encode(content);
                //验证名字
                if (Utils.checkStrChese(strUserName) && strUserName.length() > 1) {
                    statusName = true;
                } else {
                    statusName = false;
                    showToast("姓名输入有误，请重新输入！");
                }
                //验证身份证
                if (Utils.checkIDCard(strUserIDCardNumber)) {
                    statusIdCard = true;
                    // Characters 7 to 14 of an ID number that passed checkIDCard are its birth
                    // date as YYYYMMDD, rebuilt here as YYYY-MM-DD. A date that fails to parse
                    // counts as a minor.
                    dateStr = strUserIDCardNumber.substring(6, 10) + "-" + strUserIDCardNumber.substring(10, 12) + "-" + strUserIDCardNumber.substring(12, 14);
                    Log.e(Constants.LogTag, "出生日期： " + dateStr);
                    SimpleDateFormat sdf = new SimpleDateFormat("yyy-MM-dd");
                    try {
                        isAdult = Utils.checkAdult(sdf.parse(dateStr));
                    } catch (Exception e) {
                        e.printStackTrace();
                        isAdult = false;
                    }
                } else {
                    statusIdCard = false;
                    showToast("身份证号输入有误，请重新输入！");
                }

                // Both fields must pass; a bad field only shows its toast, and both toasts can
                // appear together. Minors go through the time gate with the ID check after it, and
                // their birthday is stored now for later launches. Adults go straight to the ID
                // check.
                if(statusName && statusIdCard){
                    if(!isAdult){
                        checkHolidayAndGameTime(true);
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putString("birthday", dateStr);
                        editor.commit();
                    }else {
                        realCheckIdCard();
                    }
                }

            }
        });
    }

    //激励广告
    void createVideoAd() {
        // Builds the rewarded video for the ad_video placement and loads it at once. Only onReward
        // tells the game anything.
        Log.e(Constants.LogTag, "createVideoAd==========================");
        mRewardVideoAd = new ATRewardVideoAd(this, Constants.getSdkConfigString(getApplication(), "ad_video"));
        mRewardVideoAd.setAdListener(new ATRewardVideoListener(){
            @Override
            public void onRewardedVideoAdLoaded() {//视频加载成功回调
                Log.e(Constants.LogTag, "onRewardedVideoAdLoaded==========================");
            }

            @Override
            public void onRewardedVideoAdPlayStart(ATAdInfo entity) {//视频播放开始回调
                Log.e(Constants.LogTag, "onRewardedVideoAdPlayStart==========================");
            }

            @Override
            public void onRewardedVideoAdPlayEnd(ATAdInfo entity) {//视频播放完毕回调
                Log.e(Constants.LogTag, "onRewardedVideoAdPlayEnd==========================");
            }

            @Override
            public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo entity) { //视频开始播放但播放失败回调
                Log.e(Constants.LogTag, "onRewardedVideoAdPlayFailed: " + adError.getFullErrorInfo());
            }

            @Override
            public void onRewardedVideoAdPlayClicked(ATAdInfo entity) {//视频展示点击回调
                Log.e(Constants.LogTag, "onRewardedVideoAdPlayClicked============================");
            }

            @Override
            public void onRewardedVideoAdClosed(ATAdInfo entity) {//视频关闭回调
                Log.e(Constants.LogTag, "onRewardedVideoAdClosed============================");
                // load() is called again after close, the same call made at creation.
                mRewardVideoAd.load();
            }

            @Override
            public void onReward(ATAdInfo entity) { //视频播放成功，应该给用户奖励
                //奖励发放逻辑处理代码
                Log.e(Constants.LogTag, "onReward============================");
                // videoShowComplete(true) is run as script on the GL thread, where the engine
                // runs. Closing without a reward sends nothing.
                AppActivity.app.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString("videoShowComplete(true);");
                    }
                });
            }

            @Override
            public void onRewardedVideoAdFailed(AdError adError) { //视频加载失败回调
                Log.e(Constants.LogTag, "onRewardedVideoAdFailed: " + adError.getFullErrorInfo());
            }
        });

        mRewardVideoAd.load();
    }

    /**
     * 获取手机分辨率
     */
    public void getAndroiodScreenProperty() {
        // Records the app's display size in pixels and in dp, truncating the division: 1080 px at
        // density 2.75 is 392.7, stored as 392 dp. The pixel values are the scale that
        // showNativeAd multiplies its fractions by.
        WindowManager windowManager = getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        display.getMetrics(dm);
        int width = dm.widthPixels;         // 屏幕宽度（像素）
        int height = dm.heightPixels;       // 屏幕高度（像素）
        float density = dm.density;         // 屏幕密度（0.75 / 1.0 / 1.5）
        int densityDpi = dm.densityDpi;     // 屏幕密度dpi（120 / 160 / 240）


        // 屏幕宽度算法:屏幕宽度（像素）/屏幕密度
        int screenWidth = (int) (width / density);
        int screenHeight = (int) (height / density);

        Log.d(Constants.LogTag, "屏幕宽度（像素）：" + width);
        Log.d(Constants.LogTag, "屏幕高度（像素）：" + height);
        Log.d(Constants.LogTag, "屏幕密度（0.75 / 1.0 / 1.5）：" + density);
        Log.d(Constants.LogTag, "屏幕密度dpi（120 / 160 / 240）：" + densityDpi);
        Log.d(Constants.LogTag, "屏幕宽度（dp）：" + screenWidth);
        Log.d(Constants.LogTag, "屏幕高度（dp）：" + screenHeight);

        screenDPWidth = screenWidth;
        screenDPHeight = screenHeight;
        screenPXWidth = width;
        screenPXHeight = height;
    }

    @Override
    public Cocos2dxGLSurfaceView onCreateView() {
        // Asks for 5-6-5 colour with no alpha and a 16-bit depth buffer alongside the 8-bit
        // stencil. The view is also handed to SDKWrapper.
        Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
        // 创建带模板缓冲的配置
        glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);

        SDKWrapper.getInstance().setGLSurfaceView(glSurfaceView, this);

        return glSurfaceView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // An instance that is not the task root returns right after super.onCreate. It touches
        // none of the static state below, so the root instance keeps its ads and overlays.
        if (!isTaskRoot()) {
            // 非任务根Activity时不做初始化
            return;
        }

        SDKWrapper.getInstance().init(this);

        // Set before the helpers that follow, because getBottomStatusHeight reads app for its
        // status-bar lookup.
        this.app = this;
        this.mAppActivity = this;
        this.mAppView = this.getWindow().getDecorView();

        this.getAndroiodScreenProperty();//获取当前手机分辨率

        //获取实际屏幕下边距
        screenBottomMargin = getBottomStatusHeight(getApplicationContext());
        Log.d(Constants.LogTag, "screenBottomMargin: " + screenBottomMargin + "px");
        screenTopMargin = getStatusBarHeight(getResources());
        Log.d(Constants.LogTag, "screenTopMargin: " + screenTopMargin + "px");


        // From P on, the window draws into the cutout area, so the top margin is zeroed. Below P
        // the status-bar height is folded into the bottom margin: a bar of 46 plus a status bar of
        // 80 gives 126. showNativeAd scales vertical fractions by this sum.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);

            screenTopMargin = 0;
        } else {
            screenBottomMargin += screenTopMargin;
        }

        // The ad objects are created before the overlays. The native overlay, the three dialogs
        // and the certification panel are then added in that order to the same parent, so later
        // ones draw above earlier ones.
        createBannerAd();//创建Banner
        createIntersAd();//创建插屏
        createVideoAd();//创建视频广告
        //存储
        preferences = getSharedPreferences("canShowCer", Activity.MODE_PRIVATE);
        preferences.getBoolean("canShowCer", true);

        createNativeAd();//创建原生广告

        createAdultDialog();//创建成人弹窗
        createCertificationView();//创建实名认证面板

    }

    @Override
    protected void onResume() {
        // Lifecycle calls are forwarded to SDKWrapper. Here super runs first, as in onPause,
        // onRestart, onStop, onNewIntent and onActivityResult.
        super.onResume();
        SDKWrapper.getInstance().onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        SDKWrapper.getInstance().onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Mirrors onCreate: only the task-root instance initialised SDKWrapper, so only it shuts
        // it down.
        if (!isTaskRoot()) {
            return;
        }

        SDKWrapper.getInstance().onDestroy();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        SDKWrapper.getInstance().onRestart();
    }

    @Override
    protected void onStart() {
        // SDKWrapper gets onStart before the framework does, as with onBackPressed,
        // onConfigurationChanged and both instance-state calls.
        SDKWrapper.getInstance().onStart();
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        SDKWrapper.getInstance().onStop();
    }

    @Override
    public void onBackPressed() {
        // SDKWrapper sees the back press before the default handling in super runs.
        SDKWrapper.getInstance().onBackPressed();
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        SDKWrapper.getInstance().onConfigurationChanged(newConfig);
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        SDKWrapper.getInstance().onNewIntent(intent);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        SDKWrapper.getInstance().onRestoreInstanceState(savedInstanceState);
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        SDKWrapper.getInstance().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        SDKWrapper.getInstance().onActivityResult(requestCode, resultCode, data);
    }
}
