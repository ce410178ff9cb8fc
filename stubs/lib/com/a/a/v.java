// Adapter: the form-encoding builder of the HTTP client, handing on to OkHttp 2.
package com.a.a;

import com.squareup.okhttp.FormEncodingBuilder;

public class v {

	private final FormEncodingBuilder builder = new FormEncodingBuilder();

	public v a(String name, String value) {
		builder.add(name, value);
		return this;
	}

	public am a() {
		return new am(builder.build());
	}
}
