/*
 * Plain JUnit checks of the address builders in NetConfiguration against the shop host's resources
 * folder, using today's timestamp for ts values.
 */
package com.elvorio.wsy;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.selrivo.MyUtil;
import org.selrivo.net.NetConfiguration;

public class NetConfigurationTest {

	private static final String RES = "http://app.shop.example:80/YAChatManage/resources/";

	@Test
	public void portraitAddresses() {
		long ts = MyUtil.getTodayTimestamp();
		// With the flag off, ts= is still appended but left empty; with it on, ts carries today's
		// midnight, and kind 1 for 12345 goes to group345/group12345.png.
		assertEquals(RES + "uploads/user/7/photo.png?ts=", NetConfiguration.getPortraitURL(7, 0, false, 0, 0));
		assertEquals(RES + "uploads/user/7/photo.png?ts=" + ts, NetConfiguration.getPortraitURL(7, 0, true, 0, 0));
		assertEquals(RES + "uploads/group345/group12345.png?ts=" + ts, NetConfiguration.getPortraitURL(12345, 1, true, 0, 0));
		assertEquals(RES + "uploads/user/7/photo_raw.png?ts=", NetConfiguration.getLargePortraitURL(7, 0, false, 0, 0));
		assertEquals(RES + "uploads/group345/group12345.png?ts=", NetConfiguration.getLargePortraitURL(12345, 2, false, 0, 0));
	}

	@Test
	public void fileAddresses() {
		assertEquals("a/b_raw.png", NetConfiguration.getRawImagePath("a/b.png"));
		// getRawImagePath gives an empty string when nothing comes before the extension or when
		// there is no dot at all.
		assertEquals("", NetConfiguration.getRawImagePath(".png"));
		assertEquals("", NetConfiguration.getRawImagePath("photo"));
		assertEquals(RES + "a/b.jpg", NetConfiguration.getVideoThumbnailURL("a/b.png", 0, 0));
		assertEquals("", NetConfiguration.getVideoThumbnailURL(".png", 0, 0));
		assertEquals("", NetConfiguration.getVideoThumbnailURL("photo", 0, 0));
		assertEquals("v/1.jpg", NetConfiguration.getLocalVideoThumbnail("v/1.mp4"));

		// A width of 0 asks for the raw file, while a width of 100 gives the plain one.
		assertEquals(RES + "a/b_raw.png", NetConfiguration.getPhotoURL("a/b.png", 0, 0));
		assertEquals(RES + "a/b.png", NetConfiguration.getPhotoURL("a/b.png", 100, 0));
		assertEquals(RES + "a/b.png", NetConfiguration.getImageURL("a/b.png"));
		assertEquals(RES + "v/1.mp4", NetConfiguration.getMediaURL("v/1.mp4"));

		assertEquals("http://app.shop.example:80/YAChatManage/clientAPI/getAboutUs", NetConfiguration.getAbsoluteUrl(1, "getAboutUs"));
		// Only kind 1 has a base; kind 2 gives an empty string.
		assertEquals("", NetConfiguration.getAbsoluteUrl(2, "getAboutUs"));
	}
}
