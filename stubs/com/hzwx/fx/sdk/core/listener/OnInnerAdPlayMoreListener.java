/* Stand-in for the distribution SDK's rewarded-ad listener. */
package com.hzwx.fx.sdk.core.listener;

public interface OnInnerAdPlayMoreListener {

    enum Error {
        NOT_READY
    }

    void reload(PreloadCallback preloadCallback);

    void onAdClose(boolean rewardResult);

    void onFailure(Error error, int code, String message);

    void onVideoError();

    void onRewardArrived(boolean rewarded);

    void onSkippedVideo();

    void onVideoComplete();

    void playFinish();

    void onAdShow();

    void onAdVideoBarClick();
}
