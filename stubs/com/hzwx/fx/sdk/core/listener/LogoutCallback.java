/* Stand-in for the distribution SDK's logout callback. */
package com.hzwx.fx.sdk.core.listener;

public interface LogoutCallback {

    void logout();
}
