/*
 * Wraps one interstitial ad from the Google Mobile Ads library behind static calls on a lazily
 * built singleton. init stores the activity and ad unit id and starts the first load. Each showAd
 * call swaps in the caller's activity and listener and then tries to show. The instance keeps the
 * current InterstitialAd, the listener and the second of the last show, so each call sees the
 * state the previous one left. An ad is shown only when it has finished loading and at least
 * intervalTime seconds have passed; after it closes the next one is loaded.
 */
package com.zenvidex.mame4droid;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class AdManager {

    /**
     * Passed to showFinish when a shown ad has been dismissed; CODE_AD_NOT_SHOWED means showAdmob
     * returned without showing anything.
     */
    public static final int CODE_AD_CLOSED = 10000;
    public static final int CODE_AD_NOT_SHOWED = 10001;

    private static AdManager adManager;
    private Activity mContext;
    private String mAdmobid;

    /**
     * Synchronized so two first calls cannot each build their own instance.
     */
    private static synchronized AdManager getInstance() {
        if(adManager == null){
            adManager = new AdManager();
        }
        return adManager;
    }

    // 广告展示结束的回调
    public interface AdShowListener{
        public void showFinish(int code);
    }

    private void initAdManager(Activity context, String ad_admob_id) {
        mContext = context;
        mAdmobid = ad_admob_id;
        // Resetting to zero lets the first loaded ad pass the interval check in showAdmob.
        showTime = 0;
    }

    private void setContext(Activity activity, AdShowListener adShowListener){
        mContext = activity;
        this.adShowListener = adShowListener;
    }

    private InterstitialAd interstitial = null;

    private void loadAdmob() {
        interstitial = null;
        interstitial = new InterstitialAd(mContext);
        //admob 广告的位置 id
        interstitial.setAdUnitId(mAdmobid);
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // 关闭后预加载下一个广告
                loadAdmob();
                // Only the listener from the latest showAd call is told; showAd without a callback
                // sets it to null, so then nobody hears the close.
                if (adShowListener != null) {
                    adShowListener.showFinish(CODE_AD_CLOSED);
                }
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Dropping the failed ad makes the next showAdmob start a fresh load instead of
                // checking isLoaded on it.
                interstitial = null;
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdLoaded() {
            }
        });
        AdRequest request = new AdRequest.Builder().build();
        interstitial.loadAd(request);
    }

    private AdShowListener adShowListener = null;

    private long showTime = 0;
    private String intervalTime = "10";

    private void showAdmob() {
        boolean shown = false;
        if (interstitial == null) {
            loadAdmob();
        } else {
            if (interstitial.isLoaded()) {
                // Example with intervalTime "10": after a show at second 1000, a call at 1005
                // gives 5 < 10 and shows nothing, while a call at 1010 shows.
                long currentSecond = System.currentTimeMillis()/1000;
                // 两次展示之间至少间隔 intervalTime 秒
                if (currentSecond - showTime >= Integer.parseInt(intervalTime)) {
                    showTime = currentSecond;
                    interstitial.show();
                    shown = true;
                }
            }else{
                loadAdmob();
            }
        }
        // A call that shows nothing reports right away, whether a load was started or the interval
        // blocked it; a shown ad reports later through onAdClosed.
        if (!shown && adShowListener != null) {
            adShowListener.showFinish(CODE_AD_NOT_SHOWED);
        }
    }


    /**
     * 展示广告，不带回调
     */
    public static void showAd(Activity activity){
        getInstance().setContext(activity, null);
        getInstance().showAdmob();
    }

    /**
     * 展示广告，带回调
     */
    public static void showAd(final Activity activity, final AdShowListener callback){
        getInstance().setContext(activity, callback);
        getInstance().showAdmob();
    }

    /**
     *  初始化广告
     */
    public static void init( Activity context, String key) {
        getInstance().initAdManager(context, key);
        getInstance().loadAdmob();
    }
}
