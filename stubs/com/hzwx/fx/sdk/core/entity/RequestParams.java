/* Stand-in for the distribution SDK's rewarded-ad request: the fields that the game fills. */
package com.hzwx.fx.sdk.core.entity;

public class RequestParams {
    private String adCodeId;
    private String roleId;
    private String roleName;
    private String serverId;
    private String serverName;
    private String rewardName;
    private int rewardAmount;

    public String getAdCodeId() { return adCodeId; }
    public void setAdCodeId(String adCodeId) { this.adCodeId = adCodeId; }
    public void setRoleId(String roleId) { this.roleId = roleId; }
    public void setRoleName(String roleName) { this.roleName = roleName; }
    public void setServerId(String serverId) { this.serverId = serverId; }
    public void setServerName(String serverName) { this.serverName = serverName; }
    public void setRewardName(String rewardName) { this.rewardName = rewardName; }
    public void setRewardAmount(int rewardAmount) { this.rewardAmount = rewardAmount; }
}
