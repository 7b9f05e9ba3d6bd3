package com.elvorio.wsy;

// 商城内部网页
public class WebviewTabPageActivity extends webviewActivity {
}
