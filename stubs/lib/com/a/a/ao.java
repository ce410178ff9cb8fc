// Adapter: a response body of the HTTP client, handing on to OkHttp 2.
package com.a.a;

import com.squareup.okhttp.ResponseBody;
import java.io.IOException;

public class ao {

	private final ResponseBody body;

	ao(ResponseBody body) {
		this.body = body;
	}

	public String e() throws IOException {
		return body.string();
	}
}
