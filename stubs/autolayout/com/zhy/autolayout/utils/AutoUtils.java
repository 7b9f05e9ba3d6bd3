/*
 * Stand-in for com.zhy.autolayout.utils.AutoUtils, which no registry here serves: a small
 * replacement written from its one caller, with only the member that it calls.
 */
package com.zhy.autolayout.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class AutoUtils {

	/**
	 * Scales the px sizes of a view inflated from a layout drawn for a screen of the manifest's
	 * meta-data "design_width" px (padding, positive width and height, margins, text size, and
	 * those of its children) to this screen's width. Without that meta-data nothing changes.
	 */
	public static void autoSize(View view) {
		Context context = view.getContext();
		int designWidth = 0;
		try {
			ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA);
			if (info.metaData != null)
				designWidth = info.metaData.getInt("design_width");
		} catch (PackageManager.NameNotFoundException e) {
		}
		if (designWidth > 0)
			scale(view, (float) context.getResources().getDisplayMetrics().widthPixels / designWidth);
	}

	private static void scale(View view, float ratio) {
		view.setPadding(Math.round(view.getPaddingLeft() * ratio), Math.round(view.getPaddingTop() * ratio),
				Math.round(view.getPaddingRight() * ratio), Math.round(view.getPaddingBottom() * ratio));
		ViewGroup.LayoutParams lp = view.getLayoutParams();
		if (lp != null) {
			if (lp.width > 0)
				lp.width = Math.round(lp.width * ratio);
			if (lp.height > 0)
				lp.height = Math.round(lp.height * ratio);
			if (lp instanceof ViewGroup.MarginLayoutParams) {
				ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) lp;
				mlp.setMargins(Math.round(mlp.leftMargin * ratio), Math.round(mlp.topMargin * ratio),
						Math.round(mlp.rightMargin * ratio), Math.round(mlp.bottomMargin * ratio));
			}
		}
		if (view instanceof TextView)
			((TextView) view).setTextSize(TypedValue.COMPLEX_UNIT_PX, ((TextView) view).getTextSize() * ratio);
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				scale(((ViewGroup) view).getChildAt(i), ratio);
	}
}
