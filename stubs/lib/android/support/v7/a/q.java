// Stand-in for the support library's activity base, which no registry here serves.
package android.support.v7.a;

import android.app.Activity;

public class q extends Activity {

	public a g() {
		return new a(getActionBar());
	}
}
