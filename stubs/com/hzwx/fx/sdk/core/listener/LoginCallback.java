/* Stand-in for the distribution SDK's channel sign-in callback. */
package com.hzwx.fx.sdk.core.listener;

import com.hzwx.fx.sdk.core.entity.FxAuthInfo;
import com.hzwx.fx.sdk.core.entity.FxResult;

public interface LoginCallback {

    void loginResult(FxResult result, FxAuthInfo authInfo, String message, boolean isSwitchAccount);
}
