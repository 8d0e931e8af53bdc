/*
 * A plain mutable holder for one purchase, filled through setters by the game and read through
 * getters once XLSDK.pay hands it on. No field has a default, so a String the caller never sets
 * reads back as null, and price and buyNum read back as 0.
 */
package com.mitanix.sdk;

/**
 * One order as the game hands it to XLSDK.pay; price is in whole currency units.
 */
public class PayParams {
    /**
     * The game's own order id; the tests' channel log shows it arriving as gorder.
     */
    private String orderID;
    private String productId;
    private String productName;
    private String productDesc;
    private String goodId;
    /**
     * Held as an int of whole units, so 6 means six units; this class does no conversion.
     */
    private int price;
    /**
     * The quantity stays 0 when the caller never sets it, as with the tests' orders.
     */
    private int buyNum;
    /**
     * Role and server fields travel with each order and are separate from GameRoleInfo, which
     * holds the role the game last reported.
     */
    private String roleId;
    private String roleName;
    private String roleLevel;
    private String vip;
    private String serverId;
    private String serverName;
    /**
     * Free-form extra text carried with the order; nothing in this class parses it.
     */
    private String extension;

    public String getOrderID() {
        return orderID;
    }

    public void setOrderID(String orderID) {
        this.orderID = orderID;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public String getGoodId() {
        return goodId;
    }

    public void setGoodId(String goodId) {
        this.goodId = goodId;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getBuyNum() {
        return buyNum;
    }

    public void setBuyNum(int buyNum) {
        this.buyNum = buyNum;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getRoleLevel() {
        return roleLevel;
    }

    public void setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
    }

    public String getVip() {
        return vip;
    }

    public void setVip(String vip) {
        this.vip = vip;
    }

    public String getServerId() {
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }
}
