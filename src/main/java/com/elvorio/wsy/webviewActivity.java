/*
 * Shows the address passed as the WEB_LOAD_URL extra in a WebView with JavaScript on, and the back
 * button closes the screen.
 */
package com.elvorio.wsy;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

// 网页
public class webviewActivity extends UIBaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_webview);
		findViewById(R.id.btnBack).setOnClickListener(this);

		WebView webView = findViewById(R.id.webView);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new WebViewClient()); // links open in this view
		// The address comes from the intent that started this screen, and WebviewTabPageActivity
		// inherits this whole flow.
		webView.loadUrl(getIntent().getStringExtra(GlobalConst.WEB_LOAD_URL));
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btnBack)
			finish();
	}
}
