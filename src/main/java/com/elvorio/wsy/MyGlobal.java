package com.elvorio.wsy;

import android.app.Application;

import com.elvorio.wsy.items.UserItem;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * The app-wide state: the screen's width and the signed-in user. It sets up the image loader when
 * the app starts.
 */
public class MyGlobal extends Application {

	public int SCR_WIDTH; // 屏幕宽度(px)
	public UserItem user = new UserItem(); // 当前登录用户

	@Override
	public void onCreate() {
		super.onCreate();
		SCR_WIDTH = getResources().getDisplayMetrics().widthPixels;
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
	}

	@Override
	public void onTerminate() {
		// Called only where the process is emulated; the next start then sets up a loader of its own.
		ImageLoader.getInstance().destroy();
		super.onTerminate();
	}
}
