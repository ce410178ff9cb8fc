// Adapter: a tag node of the HTML cleaner, handing on to HtmlCleaner's TagNode.
package b.a;

import java.util.Arrays;
import java.util.List;

import org.htmlcleaner.TagNode;

public class r {

	private final TagNode node;

	r(TagNode node) {
		this.node = node;
	}

	private static r[] wrap(TagNode[] nodes) {
		r[] wrapped = new r[nodes.length];
		for (int k = 0; k < nodes.length; k++)
			wrapped[k] = new r(nodes[k]);
		return wrapped;
	}

	// Elements whose attribute has the value, below this one.
	public r[] a(String name, String value, boolean recursive, boolean caseSensitive) {
		return wrap(node.getElementsByAttValue(name, value, recursive, caseSensitive));
	}

	// Child elements, or all below this one when recursive.
	public r[] a(boolean recursive) {
		return wrap(node.getAllElements(recursive));
	}

	public String j() {
		return node.getName();
	}

	public List b() {
		return Arrays.asList(wrap(node.getChildTags()));
	}

	public CharSequence c() {
		return node.getText();
	}
}
