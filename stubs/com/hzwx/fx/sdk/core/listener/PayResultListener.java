/* Stand-in for the distribution SDK's channel payment callback. */
package com.hzwx.fx.sdk.core.listener;

import com.hzwx.fx.sdk.core.entity.FxPayResult;

public interface PayResultListener {

    void finish(FxPayResult result, String message);
}
