/*
 * Reads the app's version name from the package manager, and gives an empty string when the
 * package cannot be found.
 */
package com.elvorio.wsy;

import android.content.Context;
import android.content.pm.PackageManager;

public class Utils {

	// 获取版本名称
	public static String getVersionName(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			return "";
		}
	}
}
