/* Stand-in for the distribution SDK's user state: whether the channel is initialised. */
package com.hzwx.fx.sdk.core.entity;

public class FxUserBean {
    private static final FxUserBean INSTANCE = new FxUserBean();
    private boolean isInit;

    public static FxUserBean getInstance() { return INSTANCE; }
    public void setIsInit(boolean isInit) { this.isInit = isInit; }
}
