// Adapter: a request body of the HTTP client, handing on to OkHttp 2.
package com.a.a;

import com.squareup.okhttp.RequestBody;

public class am {

	final RequestBody body;

	am(RequestBody body) {
		this.body = body;
	}
}
