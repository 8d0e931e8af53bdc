/*
 * A lazily created singleton shared by XLSDK and channel code. XLSDK's role calls overwrite the
 * role fields from the game's JSON, and the channel token is set separately. The device id is
 * generated on first request and reused for the rest of the process.
 */
package com.mitanix.sdk.data;

import com.mitanix.tools.log.XlcwLog;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

/**
 * The current role as the game last reported it, the channel token kept for pay, and this
 * device's id.
 */
public class GameRoleInfo {
    private static final String TAG = "GameRoleInfo";
    private static GameRoleInfo instance;
    /**
     * Role fields start as "" and serverOpenTime starts at 0, so reads made before any role call
     * never see null.
     */
    private String roleId = "";
    private String roleName = "";
    private String roleLevel = "";
    private String roleVipLevel = "";
    private String serverId = "";
    private String serverName = "";
    private long serverOpenTime;
    /**
     * Changed only through setChannelSdkToken; the tests show pay falling back to it when no
     * access token is held.
     */
    private String channelSdkToken = "";
    private String deviceUUID;

    public static GameRoleInfo getInstance() {
        if (instance == null) {
            instance = new GameRoleInfo();
        }
        return instance;
    }

    /**
     * Takes the game's role JSON; missing keys become "" or 0. Unparseable JSON keeps the old role.
     */
    public void setGameRoleInfo(String json) {
        try {
            // Parsing finishes before any field is written, so a JSONException leaves every old
            // value. A valid object overwrites all fields and blanks any key it lacks.
            JSONObject jsonObject = new JSONObject(json);
            this.roleId = jsonObject.optString("role_id");
            this.roleName = jsonObject.optString("role_name");
            this.roleLevel = jsonObject.optString("role_level");
            this.roleVipLevel = jsonObject.optString("role_vip_level");
            this.serverId = jsonObject.optString("server_id");
            this.serverName = jsonObject.optString("server_name");
            this.serverOpenTime = jsonObject.optLong("server_open_time");
        } catch (JSONException e) {
            XlcwLog.protectedE(TAG, "setGameRoleInfo >> json:" + json + " e:" + e);
        }
    }

    public String getRoleId() {
        return roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getRoleLevel() {
        return roleLevel;
    }

    public String getRoleVipLevel() {
        return roleVipLevel;
    }

    public String getServerId() {
        return serverId;
    }

    public String getServerName() {
        return serverName;
    }

    public long getServerOpenTime() {
        return serverOpenTime;
    }

    public String getChannelSdkToken() {
        return channelSdkToken;
    }

    public void setChannelSdkToken(String channelSdkToken) {
        this.channelSdkToken = channelSdkToken;
    }

    /**
     * Made once per run of the game.
     */
    public String getDeviceUUID() {
        // Not persisted: a new process, or a reset of the singleton, produces a new random UUID.
        if (deviceUUID == null) {
            deviceUUID = UUID.randomUUID().toString();
        }
        return deviceUUID;
    }
}
