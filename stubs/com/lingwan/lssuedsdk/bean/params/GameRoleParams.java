/*
 * Stand-in for the WXin channel SDK's role report (outside code that can't be had here): it
 * keeps what the bridge sets and shows it in toString for the stand-in's log.
 */
package com.lingwan.lssuedsdk.bean.params;

import java.util.LinkedHashMap;
import java.util.Map;

public class GameRoleParams {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public void setReportType(int reportType) {
        values.put("reportType", reportType);
    }

    public void setRoleId(String roleId) {
        values.put("roleId", roleId);
    }

    public void setRoleName(String roleName) {
        values.put("roleName", roleName);
    }

    public void setRoleLevel(String roleLevel) {
        values.put("roleLevel", roleLevel);
    }

    public void setRoleUnionName(String roleUnionName) {
        values.put("roleUnionName", roleUnionName);
    }

    public void setServerId(String serverId) {
        values.put("serverId", serverId);
    }

    public void setServerName(String serverName) {
        values.put("serverName", serverName);
    }

    public void setServerCreatedTime(long serverCreatedTime) {
        values.put("serverCreatedTime", serverCreatedTime);
    }

    public void setRoleCreateTime(long roleCreateTime) {
        values.put("roleCreateTime", roleCreateTime);
    }

    public void setRoleVipLevel(String roleVipLevel) {
        values.put("roleVipLevel", roleVipLevel);
    }

    public void setRoleUpLevelTime(long roleUpLevelTime) {
        values.put("roleUpLevelTime", roleUpLevelTime);
    }

    public void setRoleBalance(float roleBalance) {
        values.put("roleBalance", roleBalance);
    }

    public void setTotal_recharge(int total_recharge) {
        values.put("total_recharge", total_recharge);
    }

    public void setProfessionName(String professionName) {
        values.put("professionName", professionName);
    }

    public void setProfessionId(String professionId) {
        values.put("professionId", professionId);
    }

    public void setFxLevelItemType(int fxLevelItemType) {
        values.put("fxLevelItemType", fxLevelItemType);
    }

    public void setFxLevelItemId(String fxLevelItemId) {
        values.put("fxLevelItemId", fxLevelItemId);
    }

    public void setFxGameroleSum(int fxGameroleSum) {
        values.put("fxGameroleSum", fxGameroleSum);
    }

    @Override
    public String toString() {
        return "GameRoleParams" + values;
    }
}
