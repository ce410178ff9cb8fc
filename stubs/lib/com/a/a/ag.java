// Adapter: the HTTP client under its shrunk name, handing on to OkHttp 2.
package com.a.a;

import com.squareup.okhttp.OkHttpClient;

public class ag {

	private final OkHttpClient client = new OkHttpClient();

	public h a(aj request) {
		return new h(client.newCall(request.request));
	}
}
