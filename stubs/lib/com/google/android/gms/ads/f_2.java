// Stand-in for the ad request builder; the request it builds is itself.
package com.google.android.gms.ads;

public class f_2 {

	public f_2 a() {
		return this;
	}
}
