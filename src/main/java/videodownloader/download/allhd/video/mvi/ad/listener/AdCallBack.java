package videodownloader.download.allhd.video.mvi.ad.listener;

import videodownloader.download.allhd.video.mvi.ad.AdObject;

/** An ad's events; in Java, so that a nullable message may reach a String override. */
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
