/* Stand-in for the distribution SDK's role as handed to a channel plug-in; the create time is in ms. */
package com.hzwx.fx.sdk.core.entity;

public class RoleMessage {
    private String serverId;
    private String serverName;
    private String roleName;
    private String roleId;
    private int vipLevel;
    private int level;
    private String guild;
    private long roleCreateTime;
    private long battlePower;

    public String getServerId() { return serverId; }
    public void setServerId(String serverId) { this.serverId = serverId; }
    public String getServerName() { return serverName; }
    public void setServerName(String serverName) { this.serverName = serverName; }
    public String getRoleName() { return roleName; }
    public void setRoleName(String roleName) { this.roleName = roleName; }
    public String getRoleId() { return roleId; }
    public void setRoleId(String roleId) { this.roleId = roleId; }
    public int getVipLevel() { return vipLevel; }
    public void setVipLevel(int vipLevel) { this.vipLevel = vipLevel; }
    public int getLevel() { return level; }
    public void setLevel(int level) { this.level = level; }
    public String getGuild() { return guild; }
    public void setGuild(String guild) { this.guild = guild; }
    public long getRoleCreateTime() { return roleCreateTime; }
    public void setRoleCreateTime(long roleCreateTime) { this.roleCreateTime = roleCreateTime; }
    public long getBattlePower() { return battlePower; }
    public void setBattlePower(long battlePower) { this.battlePower = battlePower; }
}
