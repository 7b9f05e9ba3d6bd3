/*
 * Defines network constants and builds server URLs by appending paths to fixed base addresses.
 * Integer codes cover result states and chat video upload events. Portrait builders pick a user or
 * group path and may append a timestamp from MyUtil.getTodayTimestamp. The other builders prefix
 * server_resource, and getRawImagePath and getLocalVideoThumbnail rewrite file extensions.
 */
package org.selrivo.net;

import org.selrivo.MyUtil;

public class NetConfiguration {

	public static boolean DEBUGLOG = true;
	public static final long TIMEOUT = 20 * 1000;

	/**
	 * Zero is the success code; the two nonzero values separate the error kinds.
	 */
	public static final int NET_RESULT_OK = 0;
	public static final int NET_RESULT_ERROR_SERVER = 1;
	public static final int NET_RESULT_ERROR_CONTENT = 2;

	public static final int PasteRefresh = 500;
	public static final int ShowActionMenu = 501;
	public static final int CloseChatWindow = 502;

	// 上传聊天视频
	public static final int UploadChatVideo = 14;
	/**
	 * Upload event codes 600 to 602 sit apart from the 500 range above, so the two sets never
	 * overlap.
	 */
	public static final int UploadChatVideoStart = 600;
	public static final int UploadChatVideoProgress = 601;
	public static final int UploadChatVideoCancel = 602;

	public static final String VERSION_NAME = "version"; // 当前版本的名字
	/**
	 * Not final: it starts at 0 until it is assigned at runtime.
	 */
	public static int VERSION_VALUE = 0; // 当前版本的值
	public static final String YA_SIGN = "ya_sign";
	public static final String YA_LOCK_KEY = "ya_lock_key";

	public static final String link_url =
			"https://admin.shop.example/weixinpl/mshop/";
	public static final String redirect_url =
			"https://admin.shop.example/weixinpl/common_shop/jiushop/forward.php?redirect_url=";

	public static final String server_url = "http://app.shop.example:80/";
	public static final String server_base_url = "http://app.shop.example:80/YAChatManage/";
	public static final String server_resource_url = "http://app.shop.example:80/YAChatManage/resources/";
	public final static String server_api_url = "http://app.shop.example:80/YAChatManage/clientAPI/";

	/**
	 * These alias the base addresses above, and the builders below use these names.
	 */
	public static final String server_resource = server_resource_url;
	public final static String server_api_baseurl = server_api_url;

	/**
	 * Width and height are unused. Groups are bucketed by id modulo 1000, so group 12345 gives
	 * uploads/group345/group12345.png. When refresh is false the ts value is empty, which keeps
	 * the URL the same across calls.
	 */
	public static String getPortraitURL(long targetIdx, int isGroup,
			boolean refresh, int width, int height) {
		long timestamp = MyUtil.getTodayTimestamp();
		if (isGroup == 0) {
			return server_resource + "uploads/user/" + targetIdx
					+ "/photo.png?ts=" + (refresh ? timestamp + "" : "");
		} else {
			return server_resource + "uploads/group" + (targetIdx % 1000) + "/"
					+ "group" + targetIdx + ".png?ts="
					+ (refresh ? timestamp + "" : "");
		}
	}

	/**
	 * Differs from getPortraitURL only for users, where it points at photo_raw.png.
	 */
	public static String getLargePortraitURL(long targetIdx,
			int isGroup, boolean refresh, int width, int height) {
		long timestamp = MyUtil.getTodayTimestamp();
		if (isGroup == 0) {
			return server_resource + "uploads/user/" + targetIdx
					+ "/photo_raw.png?ts=" + (refresh ? timestamp + "" : "");
		} else {
			return server_resource + "uploads/group" + (targetIdx % 1000)
					+ "/" + "group" + targetIdx + ".png?ts="
					+ (refresh ? timestamp + "" : "");
		}
	}

	public static String getImageURL(String path) {
		return server_resource + path;
	}

	public static String getPhotoURL(String path, int width, int height) {
		// A 0x0 size asks for the raw file, so a/b.png becomes a/b_raw.png; an empty raw path
		// leaves just the resource base.
		if (width == 0 && height == 0) {
			return server_resource + getRawImagePath(path);
		} else {
			return server_resource + path;
		}
	}

	// Inserts "_raw" before the file extension
	public static String getRawImagePath(String path) {
		if (path == null || path.trim().length() == 0) {
			return "";
		}
		int pos = path.lastIndexOf(".");
		// A value of -1 means there is no dot and 0 means a leading dot, as in .png; both yield an
		// empty string.
		if (pos < 1) {
			return "";
		}
		return path.substring(0, pos) + "_raw" + path.substring(pos);
	}

	public static String getMediaURL(String path) {
		return server_resource + path;
	}

	/**
	 * Swaps the extension for .jpg, so v/clip.mp4 maps to the resource base plus v/clip.jpg; the
	 * size arguments are ignored.
	 */
	public static String getVideoThumbnailURL(String path, int width,
			int height) {
		if (path == null || path.trim().length() == 0) {
			return "";
		}
		int pos = path.lastIndexOf(".");
		if (pos < 1) {
			return "";
		}
		return server_resource + path.substring(0, pos) + ".jpg";
	}

	public static String getLocalVideoThumbnail(String path) {
		if (path == null || path.trim().length() == 0) {
			return "";
		}
		int pos = path.lastIndexOf(".");
		if (pos < 1) {
			return "";
		}
		return path.substring(0, pos) + ".jpg";
	}

	public static final String EMOJI_PATH = "images/large/";

	public static String getAbsoluteUrl(int type, String relativeUrl) {
		String full_url = "";
		// Only type 1 is mapped, to the API base; any other type returns an empty string.
		switch (type) {
		case 1:
			full_url = server_api_url + relativeUrl;
			break;

		default:
			break;
		}
		return full_url;
	}
}
