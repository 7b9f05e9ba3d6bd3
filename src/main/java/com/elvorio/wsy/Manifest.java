/*
 * Holds one custom permission name as a constant for code references.
 */
package com.elvorio.wsy;

public final class Manifest {
	public static final class permission {
		public static final String youmeihuo = "getui.permission.GetuiService.com.elvorio.youmeihuo";
	}
}
