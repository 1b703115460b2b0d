/* Stand-in for the distribution SDK's account-switch listener. */
package com.hzwx.fx.sdk.core.listener;

public interface SwitchAccountListener {

    void switchAccountYes();
}
