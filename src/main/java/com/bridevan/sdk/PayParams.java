/*
 * Holds the order id, price, count, coin balance and role details of one purchase request; the
 * constructor sets every field once, and afterwards they are only read.
 */
package com.bridevan.sdk;

public class PayParams {

	private String orderID;
	private int price;
	private int buyNum;
	private int coinNum;
	private String vip;
	private int roleLevel;
	/**
	 * XiaomiSDKTest expects this value under the key partyName in the Xiaomi order's extra info,
	 * beside coinNum as balance and roleLevel as lv.
	 */
	private String union;
	private String roleName;
	private String roleId;
	private String serverName;

	/**
	 * No argument is checked; nulls and negative numbers are stored as given.
	 */
	public PayParams(String orderID, int price, int buyNum, int coinNum, String vip, int roleLevel, String union,
			String roleName, String roleId, String serverName) {
		this.orderID = orderID;
		this.price = price;
		this.buyNum = buyNum;
		this.coinNum = coinNum;
		this.vip = vip;
		this.roleLevel = roleLevel;
		this.union = union;
		this.roleName = roleName;
		this.roleId = roleId;
		this.serverName = serverName;
	}

	public String getOrderID() {
		return orderID;
	}

	public int getPrice() {
		return price;
	}

	public int getBuyNum() {
		return buyNum;
	}

	public int getCoinNum() {
		return coinNum;
	}

	public String getVip() {
		return vip;
	}

	public int getRoleLevel() {
		return roleLevel;
	}

	public String getUnion() {
		return union;
	}

	public String getRoleName() {
		return roleName;
	}

	public String getRoleId() {
		return roleId;
	}

	public String getServerName() {
		return serverName;
	}
}
