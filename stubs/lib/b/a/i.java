// Adapter: the HTML cleaner under its shrunk name, handing on to HtmlCleaner.
package b.a;

import org.htmlcleaner.HtmlCleaner;

public class i {

	public r a(String html) {
		return new r(new HtmlCleaner().clean(html));
	}
}
