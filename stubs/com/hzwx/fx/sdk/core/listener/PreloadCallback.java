/* Stand-in for the distribution SDK's preloaded-ad handle. */
package com.hzwx.fx.sdk.core.listener;

public interface PreloadCallback {

    boolean isPreloadSuccess();

    void show();
}
