// Adapter: a request of the HTTP client, handing on to OkHttp 2.
package com.a.a;

import com.squareup.okhttp.Request;

public class aj {

	final Request request;

	aj(Request request) {
		this.request = request;
	}
}
