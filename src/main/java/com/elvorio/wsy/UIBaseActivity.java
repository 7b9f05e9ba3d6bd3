package com.elvorio.wsy;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * Base of the app's screens: the screen itself as mContext while it is open, the waiting box, and
 * the click listener that each screen's onClick fills in.
 */
public abstract class UIBaseActivity extends Activity implements View.OnClickListener {

	protected Context mContext;
	protected RelativeLayout waitingBox; // 等待图标

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
	}

	@Override
	protected void onDestroy() {
		// A reply that comes after the screen has closed finds mContext null and is dropped.
		mContext = null;
		super.onDestroy();
	}

	protected void showWaitingView() {
		waitingBox.setVisibility(View.VISIBLE);
	}

	protected void hideWaitingView() {
		waitingBox.setVisibility(View.GONE);
	}
}
