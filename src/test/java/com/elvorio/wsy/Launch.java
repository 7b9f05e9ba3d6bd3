/*
 * Runs the app's about-us and QR screens under Robolectric against StubServer, and prints what
 * each one shows instead of asserting it. run fills the signed-in user from system properties with
 * defaults. aboutUs reuses AboutUsActivityTest's opening and waiting and follows the first entry's
 * link, and myQR waits for the loaded images and prints the view and bitmap sizes. The server is
 * stopped in finally, so it is released even when a screen throws.
 */
package com.elvorio.wsy;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stub.StubServer;

/**
 * The start: Robolectric is the app's host here. It starts the server stand-in, points the proxy
 * setting at it, gives the signed-in user its values, opens each screen as Android would and
 * prints what it shows. Run it with: mvn -B test -Dtest=Launch
 * The user's values come from -Dlaunch.idx, -Dlaunch.name, -Dlaunch.weixin and -Dlaunch.weixinQR;
 * the about-us entries from stubs/aboutus.json (or -Dstub.aboutus=FILE).
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

	@Test
	public void run() throws Exception {
		HttpServer server = StubServer.start();
		try {
			MyGlobal app = (MyGlobal) RuntimeEnvironment.getApplication();
			// Each value falls back to its default when its property is absent; a non-numeric
			// launch.idx makes parseLong throw before any screen opens.
			app.user.userIdx = Long.parseLong(System.getProperty("launch.idx", "1001"));
			app.user.userName = System.getProperty("launch.name", "张三");
			app.user.weixin = System.getProperty("launch.weixin", "zhangsan");
			app.user.weixinQR = System.getProperty("launch.weixinQR",
					"http://app.chatserver.example:80/YAChatManage/resources/uploads/user/1001/weixin_qr.png");
			aboutUs();
			myQR();
		} finally {
			server.stop(0);
		}
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private static void aboutUs() throws Exception {
		AboutUsActivity about = AboutUsActivityTest.openAndWait();
		System.out.println("== About us: " + text(about, R.id.tvTitle));
		System.out.println("version: " + text(about, R.id.version_code_aboutus_tv));
		// A toast is printed only when one was shown, such as the message for a platform that has
		// no entries.
		if (ShadowToast.getLatestToast() != null)
			System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
		ListView list = about.findViewById(R.id.detail_us_lv);
		for (int i = 0; i < list.getAdapter().getCount(); i++)
			System.out.println("entry " + (i + 1) + ": "
					+ ((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.name_aboutusdetail_tv)).getText());
		// With no entries there is nothing to tap, so the link step is skipped.
		if (list.getAdapter().getCount() == 0)
			return;

		shadowOf(list).performItemClick(0);
		Intent it = shadowOf(about).getNextStartedActivity();
		// The screen class is taken from the started intent rather than fixed, because the web
		// screen that opens differs between entries; asSubclass throws if the name is not an
		// Activity.
		Class<? extends Activity> screen = Class.forName(it.getComponent().getClassName()).asSubclass(Activity.class);
		Activity web = Robolectric.buildActivity(screen, it).setup().get();
		System.out.println("== tapped entry 1: " + it.getComponent().getShortClassName() + " loads "
				+ shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
	}

	private static void myQR() throws Exception {
		myQRActivity qr = Robolectric.buildActivity(myQRActivity.class).setup().get();
		boolean weixinShown = qr.findViewById(R.id.llWeixin).getVisibility() == View.VISIBLE;
		// ivQR1 gets no image when the weixin block is hidden, so it is left out of the wait;
		// otherwise the wait would run its full 15 s.
		int[] images = weixinShown ? new int[] { R.id.iv_photo, R.id.ivQR1, R.id.ivQR2 } : new int[] { R.id.iv_photo, R.id.ivQR2 };
		// The result is ignored, so after a timeout the sizes are printed anyway, with no image
		// for any view that was not loaded.
		Idle.until(() -> {
			for (int id : images)
				if (!(((ImageView) qr.findViewById(id)).getDrawable() instanceof BitmapDrawable))
					return false;
			return true;
		});
		System.out.println("== My QR code: " + text(qr, R.id.tvTitle));
		System.out.println("name: " + text(qr, R.id.tvName));
		System.out.println("Weixin block: " + (weixinShown ? "shown" : "hidden"));
		String[] names = { "portrait (iv_photo)", "Weixin QR (ivQR1)", "own QR (ivQR2)" };
		int[] ids = { R.id.iv_photo, R.id.ivQR1, R.id.ivQR2 };
		for (int i = 0; i < ids.length; i++) {
			ImageView view = qr.findViewById(ids[i]);
			// The printed view size is the layout parameters set in pixels, shown next to the
			// loaded bitmap's own size.
			String size = view.getLayoutParams().width + "x" + view.getLayoutParams().height + " px";
			String image = view.getDrawable() instanceof BitmapDrawable
					? "image " + ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth() + "x"
							+ ((BitmapDrawable) view.getDrawable()).getBitmap().getHeight()
					: "no image";
			System.out.println(names[i] + ": view " + size + ", " + image);
		}
		for (String address : MyQRActivityTest.loadedAddresses())
			System.out.println("image loader loaded: " + address);
	}
}
