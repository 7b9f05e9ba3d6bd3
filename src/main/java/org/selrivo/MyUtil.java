package org.selrivo;

import android.content.Context;

import java.util.Calendar;

public class MyUtil {

	/**
	 * The start of today (local midnight) in milliseconds: the same value all day, so an address
	 * that carries it as ts is fetched again once a day.
	 */
	public static long getTodayTimestamp() {
		Calendar today = Calendar.getInstance();
		today.set(Calendar.HOUR_OF_DAY, 0);
		today.set(Calendar.MINUTE, 0);
		today.set(Calendar.SECOND, 0);
		today.set(Calendar.MILLISECOND, 0);
		return today.getTimeInMillis();
	}

	// 字符串是否有内容
	public static boolean isValid(String str) {
		return str != null && str.trim().length() > 0;
	}

	public static int convertDipToPixels(Context context, float dip) {
		return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
	}
}
