/* Stand-in for the distribution SDK's order as handed to a channel plug-in; the amount is in fen. */
package com.hzwx.fx.sdk.core.entity;

public class PlatformPayParams {
    private String totalFee;
    private String extInfo;
    private String serverId;
    private String serverName;
    private String appRoleName;
    private String appRoleId;
    private String appRoleLevel;
    private String appRoleVipLevel;
    private String cpTradeNo;
    private String product;
    private String productId;
    private String tp;
    private String notifyUrl;

    public String getTotalFee() { return totalFee; }
    public void setTotalFee(String totalFee) { this.totalFee = totalFee; }
    public String getExtInfo() { return extInfo; }
    public void setExtInfo(String extInfo) { this.extInfo = extInfo; }
    public String getServerId() { return serverId; }
    public void setServerId(String serverId) { this.serverId = serverId; }
    public String getServerName() { return serverName; }
    public void setServerName(String serverName) { this.serverName = serverName; }
    public String getAppRoleName() { return appRoleName; }
    public void setAppRoleName(String appRoleName) { this.appRoleName = appRoleName; }
    public String getAppRoleId() { return appRoleId; }
    public void setAppRoleId(String appRoleId) { this.appRoleId = appRoleId; }
    public String getAppRoleLevel() { return appRoleLevel; }
    public void setAppRoleLevel(String appRoleLevel) { this.appRoleLevel = appRoleLevel; }
    public String getAppRoleVipLevel() { return appRoleVipLevel; }
    public void setAppRoleVipLevel(String appRoleVipLevel) { this.appRoleVipLevel = appRoleVipLevel; }
    public String getCpTradeNo() { return cpTradeNo; }
    public void setCpTradeNo(String cpTradeNo) { this.cpTradeNo = cpTradeNo; }
    public String getProduct() { return product; }
    public void setProduct(String product) { this.product = product; }
    public String getProductId() { return productId; }
    public void setProductId(String productId) { this.productId = productId; }
    public String getTp() { return tp; }
    public void setTp(String tp) { this.tp = tp; }
    public String getNotifyUrl() { return notifyUrl; }
    public void setNotifyUrl(String notifyUrl) { this.notifyUrl = notifyUrl; }
}
