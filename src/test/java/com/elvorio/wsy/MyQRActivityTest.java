/*
 * Checks myQRActivity under Robolectric with native graphics, against a StubServer started before
 * each test. open fills in the signed-in user and builds the screen, loadedSize waits for an image
 * view's bitmap, and loadedAddresses reads back from the image loader's memory cache what was
 * fetched. One test has a weixin and expects both QR images, square views half as wide as the
 * screen less 40 dp, and a round portrait. The other has a blank weixin and expects the weixin
 * block hidden and its QR never fetched.
 */
package com.elvorio.wsy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.sun.net.httpserver.HttpServer;

import java.util.Set;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.selrivo.MyUtil;

import stub.StubServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // real pixels, so that the round portrait can be seen
public class MyQRActivityTest {

	/**
	 * The portrait address ends in ts=, and the test appends MyUtil.getTodayTimestamp() to it when
	 * comparing.
	 */
	private static final String PORTRAIT = "http://app.shop.example:80/YAChatManage/resources/uploads/user/1001/photo.png?ts=";
	private static final String WEIXIN_QR = "http://app.chatserver.example:80/YAChatManage/resources/uploads/user/1001/weixin_qr.png";
	private static final String OWN_QR = "http://app.chatserver.example:80/YAChatManage/clientAPI/checkQRCodeUrl?platformId=41&kind=0&idx=1001";

	private HttpServer server;

	@Before
	public void setUp() throws Exception {
		server = StubServer.start();
	}

	@After
	public void tearDown() {
		server.stop(0);
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
	}

	/**
	 * The user's fields are set before the screen is built, so the screen finds them when it is
	 * created.
	 */
	private static myQRActivity open(String weixin) {
		MyGlobal app = (MyGlobal) RuntimeEnvironment.getApplication();
		app.user.userIdx = 1001;
		app.user.userName = "张三";
		app.user.weixin = weixin;
		app.user.weixinQR = WEIXIN_QR;
		return Robolectric.buildActivity(myQRActivity.class).setup().get();
	}

	/** Waits until each view holds a loaded bitmap, and gives its size. */
	private static int loadedSize(ImageView view) throws Exception {
		assertTrue(Idle.until(() -> view.getDrawable() instanceof BitmapDrawable));
		// The served images have different widths, so the width tells which image landed in the
		// view.
		return ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth();
	}

	/** The addresses that the image loader has loaded, without the size that it adds to each. */
	static Set<String> loadedAddresses() {
		// Universal Image Loader keys its memory cache as address_WxH. Cutting at the last
		// underscore turns .../weixin_qr.png_120x120 back into .../weixin_qr.png and leaves the
		// underscore inside the name intact.
		return ImageLoader.getInstance().getMemoryCache().keys().stream()
				.map(key -> key.substring(0, key.lastIndexOf('_'))).collect(Collectors.toSet());
	}

	@Test
	public void showsTheUserThePortraitAndBothQRCodesWhenTheUserHasWeixin() throws Exception {
		myQRActivity activity = open("zhangsan");
		assertEquals("我的二维码", ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString());
		assertEquals("张三", ((TextView) activity.findViewById(R.id.tvName)).getText().toString());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.llWeixin).getVisibility());

		int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
		float density = activity.getResources().getDisplayMetrics().density;
		// For a screen 320 px wide at density 1, this gives (320 - 40) / 2 = 140 px for each side
		// of both QR views.
		int side = (screenWidth - Math.round(40 * density)) / 2;
		for (int id : new int[] { R.id.ivQR1, R.id.ivQR2 }) {
			assertEquals(side, activity.findViewById(id).getLayoutParams().width);
			assertEquals(side, activity.findViewById(id).getLayoutParams().height);
		}

		// the stand-in's images differ in size: portrait 64, Weixin QR 120, generated QR 200
		ImageView photo = activity.findViewById(R.id.iv_photo);
		assertEquals(64, loadedSize(photo));
		assertEquals(120, loadedSize(activity.findViewById(R.id.ivQR1)));
		assertEquals(200, loadedSize(activity.findViewById(R.id.ivQR2)));
		assertEquals(Set.of(PORTRAIT + MyUtil.getTodayTimestamp(), WEIXIN_QR, OWN_QR), loadedAddresses());

		// the portrait is drawn round: its middle shows the image, its corner nothing
		Bitmap drawn = Bitmap.createBitmap(photo.getWidth(), photo.getHeight(), Bitmap.Config.ARGB_8888);
		photo.draw(new Canvas(drawn));
		// The centre pixel must be the served portrait's opaque colour and the corner must be
		// fully transparent, since the corner lies outside the circular clip.
		assertEquals(0xFF5B8DEF, drawn.getPixel(photo.getWidth() / 2, photo.getHeight() / 2));
		assertEquals(0, Color.alpha(drawn.getPixel(0, 0)));
	}

	@Test
	public void hidesTheWeixinBlockAndAsksNoWeixinQRWithoutWeixin() throws Exception {
		// A weixin of only a space counts as none here: the block is gone and ivQR1 stays empty.
		myQRActivity activity = open(" ");
		assertEquals(View.GONE, activity.findViewById(R.id.llWeixin).getVisibility());
		assertEquals(200, loadedSize(activity.findViewById(R.id.ivQR2)));
		assertEquals(64, loadedSize(activity.findViewById(R.id.iv_photo)));
		assertNull(((ImageView) activity.findViewById(R.id.ivQR1)).getDrawable());
		assertFalse(loadedAddresses().contains(WEIXIN_QR));
	}
}
