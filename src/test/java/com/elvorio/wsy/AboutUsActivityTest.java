/*
 * Drives AboutUsActivity under Robolectric against a local HTTP server. The server's JSON is
 * written to a temp file named by the stub.aboutus property, and the screen is opened and the main
 * looper run until its waiting box hides. The test then checks the screen's title, version, list
 * and clicks. The failure test sends HTTP through the http.proxy properties, first to a closed
 * port, then to a server that answers HTML once a latch is released, then to data that lacks
 * platform 41, and checks the toast each time.
 */
package com.elvorio.wsy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stub.StubServer;

@RunWith(RobolectricTestRunner.class)
public class AboutUsActivityTest {

	private HttpServer server;

	@After
	public void tearDown() {
		// Stops the server and clears every property a test may have set, so the next test neither
		// serves old data nor sends its requests through a dead proxy.
		if (server != null)
			server.stop(0);
		System.clearProperty("stub.aboutus");
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
	}

	/** Has the stand-in serve this about-us data. */
	private void serve(String json) throws Exception {
		// The JSON goes to a temp file that is removed when the JVM exits, and the server reads
		// that file's path from stub.aboutus.
		File data = File.createTempFile("aboutus", ".json");
		data.deleteOnExit();
		Files.write(data.toPath(), json.getBytes(StandardCharsets.UTF_8));
		System.setProperty("stub.aboutus", data.getPath());
		server = StubServer.start();
	}

	/** Waits until the screen has handled the server's reply: its waiting box is hidden. */
	private static AboutUsActivity waitForReply(AboutUsActivity activity) throws Exception {
		View waitingBox = activity.findViewById(R.id.section_progress);
		// Idle.until runs the main looper so that the reply message gets handled; if the box is
		// still shown after its 15 s, the assertion fails.
		assertTrue(Idle.until(() -> waitingBox.getVisibility() == View.GONE));
		return activity;
	}

	static AboutUsActivity openAndWait() throws Exception {
		return waitForReply(Robolectric.buildActivity(AboutUsActivity.class).setup().get());
	}

	@Test
	public void listsTheEntriesOfThePlatformAndOpensEachLinkInItsWebScreen() throws Exception {
		String shopUrl = "https://portal.example/weixinpl/mshop/about.php";
		String otherUrl = "http://www.example.com/contact.html";
		// Only the "41" entries are expected in the list, and the "7" entry belongs to another
		// platform and must be left out.
		serve("{\"41\":[{\"title\":\"公司简介\",\"toUrl\":\"" + shopUrl + "\"},"
				+ "{\"title\":\"联系我们\",\"toUrl\":\"" + otherUrl + "\"}],"
				+ "\"7\":[{\"title\":\"other platform\",\"toUrl\":\"x\"}]}");
		AboutUsActivity activity = openAndWait();
		assertEquals("关于我们", ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString());
		assertEquals("2.10.0", ((TextView) activity.findViewById(R.id.version_code_aboutus_tv)).getText().toString());

		ListView list = activity.findViewById(R.id.detail_us_lv);
		assertEquals(2, list.getAdapter().getCount());
		String[] titles = { "公司简介", "联系我们" };
		for (int i = 0; i < titles.length; i++) {
			View item = list.getAdapter().getView(i, null, list);
			assertEquals(titles[i], ((TextView) item.findViewById(R.id.name_aboutusdetail_tv)).getText().toString());
		}

		// The first address is expected to open WebviewTabPageActivity and the second plain
		// webviewActivity; each is built from the started intent so that its WebView loads the
		// intent's address.
		List<Class<? extends webviewActivity>> screens = List.of(WebviewTabPageActivity.class, webviewActivity.class);
		String[] urls = { shopUrl, otherUrl };
		for (int i = 0; i < urls.length; i++) {
			shadowOf(list).performItemClick(i);
			Intent it = shadowOf(activity).getNextStartedActivity();
			assertEquals(screens.get(i).getName(), it.getComponent().getClassName());
			webviewActivity web = Robolectric.buildActivity(screens.get(i), it).setup().get();
			assertEquals(urls[i], shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
			web.findViewById(R.id.btnBack).performClick();
			assertTrue(web.isFinishing());
		}

		activity.findViewById(R.id.btnBack).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void toastsWhatWentWrong() throws Exception {
		// no server reachable: the proxy points at a port that nothing listens on
		int closedPort;
		// Port 0 takes a free port, and closing the socket at the end of the block leaves nothing
		// listening there, so the connection is refused and the failure toast follows.
		try (ServerSocket socket = new ServerSocket(0)) {
			closedPort = socket.getLocalPort();
		}
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", "" + closedPort);
		openAndWait();
		assertEquals("网络连接失败，请检查网络", ShadowToast.getTextOfLatestToast());

		// a reply that is not JSON, held back until the test has seen the waiting box
		CountDownLatch answer = new CountDownLatch(1);
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		// The handler holds back its reply until the latch is released, so the waiting box can be
		// seen shown before the reply arrives.
		server.createContext("/", exchange -> {
			try {
				answer.await();
			} catch (InterruptedException e) {
			}
			byte[] body = "<html>busy</html>".getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		System.setProperty("http.proxyPort", "" + server.getAddress().getPort());
		AboutUsActivity activity = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
		assertEquals(View.VISIBLE, activity.findViewById(R.id.section_progress).getVisibility());
		answer.countDown();
		waitForReply(activity);
		assertEquals("数据异常，请稍后再试", ShadowToast.getTextOfLatestToast());
		// The server is stopped here so that serve can start its own server and store it in the
		// same field.
		server.stop(0);

		// the server holds nothing for platform 41: its msg is shown, and nothing is listed
		serve("{\"7\":[{\"title\":\"other platform\",\"toUrl\":\"x\"}]}");
		activity = openAndWait();
		assertEquals("平台41没有关于我们的内容", ShadowToast.getTextOfLatestToast());
		assertEquals(0, ((ListView) activity.findViewById(R.id.detail_us_lv)).getAdapter().getCount());
	}
}
