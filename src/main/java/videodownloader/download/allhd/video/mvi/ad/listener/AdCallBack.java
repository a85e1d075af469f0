package videodownloader.download.allhd.video.mvi.ad.listener;

import videodownloader.download.allhd.video.mvi.ad.AdObject;

/**
 * An ad's events, as AdManager's listeners forward them. Declared in Java so that the messages stay
 * platform types: TPSplashAdListener passes a nullable one, LauncherActivity overrides with String.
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
