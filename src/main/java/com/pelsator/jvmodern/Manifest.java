/*
 * Holds the app's custom C2D_MESSAGE permission name as a constant.
 */
package com.pelsator.jvmodern;

public final class Manifest {
	
	
	
	public static final class permission {
	

	public static final String C2D_MESSAGE = "com.pelsator.jvmodern.permission.C2D_MESSAGE";
	}
}
