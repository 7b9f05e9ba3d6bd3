package com.elvorio.wsy;

import android.os.Bundle;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Base of the screens that show the signed-in user's data and load images from the server.
 */
public abstract class MyBaseActivity extends UIBaseActivity {

	protected MyGlobal myglobal;

	// Portraits change (their address carries a day's ts), so they are kept in memory only.
	protected DisplayImageOptions optionsPortrait = new DisplayImageOptions.Builder()
			.cacheInMemory(true).build();
	protected DisplayImageOptions optionsBanner = new DisplayImageOptions.Builder()
			.cacheInMemory(true).cacheOnDisk(true).build();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		myglobal = (MyGlobal) getApplication();
	}

	/**
	 * Has the image loader show the image at strUrl in imageView. nType tells what kind of image it
	 * is (0 a portrait, 1 a banner or QR image); the options passed carry what differs between them.
	 */
	protected void showImageByLoader(String strUrl, ImageView imageView, DisplayImageOptions options, int nType) {
		ImageLoader.getInstance().displayImage(strUrl, imageView, options);
	}
}
