/*
 * Checks UtilsMe under Robolectric, whose new application for each test starts every test with
 * empty preferences. It covers stored settings with their defaults and round trips, the block
 * check of the home page, the hands-free user list, per-user platform messages, the notice image
 * and file paths, image and crop addresses built on the chat server's resources, sex and marriage
 * labels, and the storage folders.
 */
package com.elvorio.wsy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.selrivo.MyUtil;

@RunWith(RobolectricTestRunner.class)
public class UtilsMeTest {

	/**
	 * These addresses use the chat server host, not the shop host that NetConfigurationTest
	 * expects.
	 */
	private static final String RES = "http://app.chatserver.example:80/YAChatManage/resources/";
	private static final String CROP = "http://app.chatserver.example:80/YAChatManage/clientAPI/getCropImage?url=";

	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void settingsHaveTheirDefaultsAndReadBackWhatWasSet() {
		assertEquals(0, UtilsMe.getScreenW(context));
		assertEquals(0, UtilsMe.getScreenH(context));
		assertFalse(UtilsMe.isLogin(context));
		assertEquals(0, UtilsMe.getPingtaiAdminIdx(context));
		assertEquals(0, UtilsMe.getPingtaiOldAdminIdx(context));
		// The JSON-string settings default to {}, even the one named as an array, while app data
		// defaults to an empty string.
		assertEquals("{}", UtilsMe.getTabInfoJObj(context));
		assertEquals("{}", UtilsMe.getGonggaoInfoJArr(context));
		assertEquals("{}", UtilsMe.getBlockMenu(context));
		assertEquals("", UtilsMe.getAppData(context));
		assertEquals(0, UtilsMe.getXinpengyouBadge(context));
		assertEquals(0, UtilsMe.getPengyouquanBadge(context));
		assertEquals(0, UtilsMe.getFaxianBadge(context));
		assertEquals("zh", UtilsMe.getLanguage(context));
		assertEquals("", UtilsMe.getSouyePageUrl(context));

		UtilsMe.setScreenW(context, 1080);
		UtilsMe.setScreenH(context, 1920);
		UtilsMe.setIsLogin(context, true);
		UtilsMe.setPingtaiAdminIdx(context, 11);
		UtilsMe.setPingtaiOldAdminIdx(context, 12);
		UtilsMe.setTabInfoJObj(context, "{\"tab\":1}");
		UtilsMe.setGonggaoInfoJArr(context, "{\"gonggao\":2}");
		UtilsMe.setBlockMenu(context, "menu3");
		UtilsMe.setAppData(context, "{\"app\":4}");
		UtilsMe.setXinpengyouBadge(context, 5);
		UtilsMe.setPengyouquanBadge(context, 6);
		UtilsMe.setFaxianBadge(context, 7);
		UtilsMe.setLanguage(context, "en");
		UtilsMe.setSouyePageUrl(context, "http://home.example/");
		UtilsMe.setTabInfoJObj(context, null); // keeps the stored tab info

		assertEquals(1080, UtilsMe.getScreenW(context));
		assertEquals(1920, UtilsMe.getScreenH(context));
		assertTrue(UtilsMe.isLogin(context));
		assertEquals(11, UtilsMe.getPingtaiAdminIdx(context));
		assertEquals(12, UtilsMe.getPingtaiOldAdminIdx(context));
		assertEquals("{\"tab\":1}", UtilsMe.getTabInfoJObj(context));
		assertEquals("{\"gonggao\":2}", UtilsMe.getGonggaoInfoJArr(context));
		assertEquals("menu3", UtilsMe.getBlockMenu(context));
		assertEquals("{\"app\":4}", UtilsMe.getAppData(context));
		assertEquals(5, UtilsMe.getXinpengyouBadge(context));
		assertEquals(6, UtilsMe.getPengyouquanBadge(context));
		assertEquals(7, UtilsMe.getFaxianBadge(context));
		assertEquals("en", UtilsMe.getLanguage(context));
		assertEquals("http://home.example/", UtilsMe.getSouyePageUrl(context));
		// one private file holds them all
		assertEquals(14, context.getSharedPreferences("preference_wsy", Context.MODE_PRIVATE).getAll().size());
	}

	@Test
	public void homePageIsBlockedOnlyWhenTheBlockMenuNamesIt() {
		// With no home page and no block menu stored, nothing is blocked.
		assertFalse(UtilsMe.isBlockUrl(context));
		UtilsMe.setSouyePageUrl(context, "http://home.example/shop");
		UtilsMe.setBlockMenu(context, "news; ");
		// The trailing blank item must not count as a match; adding shop, the last part of the
		// home address, turns blocking on.
		assertFalse(UtilsMe.isBlockUrl(context));
		UtilsMe.setBlockMenu(context, "news; shop");
		assertTrue(UtilsMe.isBlockUrl(context));
	}

	@Test
	public void handsFreeListKeepsEachUserOnce() {
		// Adding 5 twice and 6 once builds the list that the removal below checks, and 7 was never
		// added so it is not found.
		UtilsMe.setMiantimoshiYonghu(context, 5, true);
		UtilsMe.setMiantimoshiYonghu(context, 5, true);
		UtilsMe.setMiantimoshiYonghu(context, 6, true);
		assertTrue(UtilsMe.isSetMiantiFalseByUserIdx(context, 5));
		assertFalse(UtilsMe.isSetMiantiFalseByUserIdx(context, 7));

		UtilsMe.setMiantimoshiYonghu(context, 5, false); // a second copy would still be found
		assertFalse(UtilsMe.isSetMiantiFalseByUserIdx(context, 5));
		assertTrue(UtilsMe.isSetMiantiFalseByUserIdx(context, 6));
	}

	@Test
	public void platformMessagesStayApartPerUser() {
		// Count and content are stored per user index, so index 2, never written, reads 0 and an
		// empty string.
		UtilsMe.setPinTaiMsgCount(context, 1, 3);
		UtilsMe.setPinTaiMsgContent(context, 1, "hello");
		assertEquals(3, UtilsMe.getPinTaiMsgCount(context, 1));
		assertEquals("hello", UtilsMe.getPinTaiMsgContent(context, 1));
		assertEquals(0, UtilsMe.getPinTaiMsgCount(context, 2));
		assertEquals("", UtilsMe.getPinTaiMsgContent(context, 2));
	}

	@Test
	public void noticeImageComesFromTheStoredNotice() {
		// The default {} notice has no filePath, so no address is built; once one is stored,
		// filePath is appended to the chat server's resources folder.
		assertEquals("", UtilsMe.getGonggaoImgUrl(context));
		UtilsMe.setGonggaoInfoJArr(context, "{\"filePath\":\"uploads/notice/1.jpg\"}");
		assertEquals(RES + "uploads/notice/1.jpg", UtilsMe.getGonggaoImgUrl(context));
		// The flag picks the name of the loading copy in the same temp folder.
		assertEquals(GlobalConst.DIR_TEMP + "gonggao.jpg", UtilsMe.getGonggaoFilePath(false));
		assertEquals(GlobalConst.DIR_TEMP + "gonggao_loading.jpg", UtilsMe.getGonggaoFilePath(true));
	}

	@Test
	public void addressesOfImages() {
		assertEquals("http://other.example/a.png", UtilsMe.getImgUrl("http://other.example/a.png"));
		assertEquals("https://other.example/a.png", UtilsMe.getImgUrl("https://other.example/a.png"));
		assertEquals(RES + "uploads/a.png", UtilsMe.getImgUrl("uploads/a.png"));

		// A zero width or height leaves the address uncropped.
		assertEquals("a.png", UtilsMe.getImgCrop("a.png", 0, 10));
		assertEquals("a.png", UtilsMe.getImgCrop("a.png", 10, 0));
		// Each listed size gives a square crop request, while the banner constant leaves the
		// address unchanged.
		for (int size : new int[] { 50, 80, 100, 150, 200 })
			assertEquals(CROP + "a.png&w=" + size + "&h=" + size, UtilsMe.getImgCrop("a.png", size));
		assertEquals("a.png", UtilsMe.getImgCrop("a.png", GlobalConst.IMG_USER_BANNER));

		assertEquals(RES + "uploads/user/7/photo.png", UtilsMe.getUserImg(7, false));
		assertEquals(RES + "uploads/user/7/photo.png?ts=" + MyUtil.getTodayTimestamp(), UtilsMe.getUserImg(7, true));
		assertEquals(RES + "uploads/manager/7/portrait.jpg", UtilsMe.getAdminImg(7, false));
		assertEquals(RES + "uploads/group2/group5.png", UtilsMe.getGroupImg(5, 2, false));
		// This is the own-QR address that MyQRActivityTest expects the screen to load for user
		// 1001.
		assertEquals("http://app.chatserver.example:80/YAChatManage/clientAPI/checkQRCodeUrl?platformId=41&kind=0&idx=1001",
				UtilsMe.getQrcodeUrl(0, 1001));
		// A bare file name is placed in the user's portrait folder before it is cropped to 750 by
		// 410, while a full address is cropped as it is.
		assertEquals(CROP + RES + "uploads/user/7/portrait/b.jpg&w=750&h=410", UtilsMe.getUserBannerCrop(7, "b.jpg"));
		assertEquals(CROP + "https://cdn.example/b.jpg&w=750&h=410", UtilsMe.getUserBannerCrop(7, "https://cdn.example/b.jpg"));
	}

	@Test
	public void labelsOfSexAndMarriage() {
		assertEquals("女", UtilsMe.getSex(context, 0));
		assertEquals("男", UtilsMe.getSex(context, 1));
		// A sex value other than 0 or 1 gives an empty label, while the unknown marriage state 3
		// gives the same label as 0.
		assertEquals("", UtilsMe.getSex(context, 2));
		assertEquals("保密", UtilsMe.getMarryState(context, 0));
		assertEquals("单身", UtilsMe.getMarryState(context, 1));
		assertEquals("已婚", UtilsMe.getMarryState(context, 2));
		assertEquals("保密", UtilsMe.getMarryState(context, 3));
	}

	@Test
	public void initStorageMakesTheCacheAndTempFolders() {
		// Both folder paths come from GlobalConst and must exist as directories after the call.
		UtilsMe.initStorage();
		assertTrue(new File(GlobalConst.CACHE_DIR).isDirectory());
		assertTrue(new File(GlobalConst.DIR_TEMP).isDirectory());
	}
}
