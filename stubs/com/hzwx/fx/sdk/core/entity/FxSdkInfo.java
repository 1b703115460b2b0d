/* Stand-in for the distribution SDK's device info that a channel plug-in gathers. */
package com.hzwx.fx.sdk.core.entity;

public class FxSdkInfo {
    private String imei;
    private String oaid;

    public String getImei() { return imei; }
    public void setImei(String imei) { this.imei = imei; }
    public String getOaid() { return oaid; }
}
