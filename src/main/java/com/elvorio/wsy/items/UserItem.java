/*
 * Holds the signed-in user's index, name, weixin and weixinQR address as public fields with
 * getters; the strings start empty, not null.
 */
package com.elvorio.wsy.items;

/**
 * The signed-in user.
 */
public class UserItem {

	public long userIdx;
	public String userName = "";
	public String weixin = ""; // 微信号
	public String weixinQR = ""; // 微信二维码图片地址

	public long getUserIdx() {
		return userIdx;
	}

	public String getUserName() {
		return userName;
	}

	public String getWeixin() {
		return weixin;
	}

	public String getWeixinQR() {
		return weixinQR;
	}
}
