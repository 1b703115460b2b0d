/* Stand-in for the distribution SDK's channel init callback. */
package com.hzwx.fx.sdk.core.listener;

public interface InitCallback {

    void initFinish();
}
