package com.allevan.android.goevent.goframework.util;

/**
 * Build settings of the app.
 */
public class Build {

	/**
	 * True: GOWebServiceUtils points at the production hosts; false: at the preprod ones.
	 */
	private static final boolean SERVER_PRODUCTION_MODE = true;

	public static boolean isServerProductionMode() {
		return SERVER_PRODUCTION_MODE;
	}
}
