// Stand-in for the engine's multi-touch extension class of this name, written from this project's calls.
package org.anddev.andengine.extension.input.touch.controller;

import android.content.Context;
import android.content.pm.PackageManager;

public class MultiTouch {

	/** Whether the device's touch screen follows more than one finger. */
	public static boolean isSupported(final Context pContext) {
		return pContext.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TOUCHSCREEN_MULTITOUCH);
	}

}
