// Adapter: a call of the HTTP client, handing on to OkHttp 2.
package com.a.a;

import com.squareup.okhttp.Call;
import java.io.IOException;

public class h {

	private final Call call;

	h(Call call) {
		this.call = call;
	}

	public an a() throws IOException {
		return new an(call.execute());
	}
}
