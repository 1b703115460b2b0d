/* Stand-in for the distribution SDK's splash listener. */
package com.hzwx.fx.sdk.core.listener;

public interface FxSplashListener {

    void finish();
}
