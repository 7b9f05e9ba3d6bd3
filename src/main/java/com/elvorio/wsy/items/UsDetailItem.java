package com.elvorio.wsy.items;

import org.json.JSONObject;

/**
 * One entry of the about-us list: its title and the link that it opens.
 */
public class UsDetailItem {

	public String title = "";
	public String toUrl = "";

	public void setPropertys(JSONObject jsItem) {
		title = jsItem.optString("title");
		toUrl = jsItem.optString("toUrl");
	}
}
