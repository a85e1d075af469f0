package videodownloader.download.allhd.video.mvi.ad.listener;

import videodownloader.download.allhd.video.mvi.ad.AdObject;

/**
 * An ad's events. In Java, so that TPSplashAdListener may pass a nullable message and LauncherActivity
 * override with String.
 */
public interface AdCallBack<T> {

    void onAdLoadSuccess(AdObject<T> adObject);

    void onAdLoadFailed(String message);

    default void onAdShow() {
    }

    void onAdClose();

    void onVideoError(String error);

    default void onAdClick() {
    }
}
