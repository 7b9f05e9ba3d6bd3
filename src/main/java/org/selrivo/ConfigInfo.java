/*
 * Holds fixed app-wide constants: the display name, the server and shop base addresses, a redirect
 * prefix that takes a target appended after it, and platform and channel identifiers.
 */
package org.selrivo;

public final class ConfigInfo {
	public static final String APP_NAME = "有美货";
	public static final String SERVER_ADDR = "http://app.shop.example:80/";

	public static final String link_url =
			"https://admin.shop.example/weixinpl/mshop/";

	public static final String redirect_url = "https://admin.shop.example/weixinpl/common_shop/jiushop/forward.php?redirect_url=";

	public static final String platformId = "41";

	public static final String YYB_CHANNELID = ""; // 应用宝channelId
}
