// Adapter: the headers builder of the HTTP client, handing on to OkHttp 2.
package com.a.a;

import com.squareup.okhttp.Headers;

public class z {

	private final Headers.Builder builder = new Headers.Builder();

	public z a(String name, String value) {
		builder.add(name, value);
		return this;
	}

	public x a() {
		return new x(builder.build());
	}
}
