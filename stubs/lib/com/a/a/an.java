// Adapter: a response of the HTTP client, handing on to OkHttp 2.
package com.a.a;

import com.squareup.okhttp.Response;

public class an {

	private final Response response;

	an(Response response) {
		this.response = response;
	}

	public ao f() {
		return new ao(response.body());
	}
}
