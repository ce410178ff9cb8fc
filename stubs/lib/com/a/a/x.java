// Adapter: request headers of the HTTP client, handing on to OkHttp 2.
package com.a.a;

import com.squareup.okhttp.Headers;

public class x {

	final Headers headers;

	x(Headers headers) {
		this.headers = headers;
	}
}
