// Stand-in for the traffic violations service, which can't be reached from here: answers the
// app's form post at /TFCViolations/Actions from violations.txt beside it, one line a violation
// (plate|reference|date|time|description|location|points|amount).
// Run from the project's root: java stubs/server/violations/ViolationsServer.java PORT
package violations;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Paths;

import static java.nio.charset.StandardCharsets.UTF_8;

public class ViolationsServer {

	public static HttpServer start(int port) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/TFCViolations/Actions", ViolationsServer::answer);
		server.start();
		return server;
	}

	static void answer(HttpExchange exchange) throws IOException {
		String plate = "";
		for (String pair : new String(exchange.getRequestBody().readAllBytes(), UTF_8).split("&")) {
			String[] field = pair.split("=", 2);
			if (field[0].equals("platNum") && field.length == 2)
				plate = URLDecoder.decode(field[1], UTF_8);
		}
		StringBuilder rows = new StringBuilder();
		for (String line : Files.readAllLines(Paths.get("stubs/server/violations/violations.txt"), UTF_8)) {
			String[] cells = line.split("\\|");
			if (cells.length == 8 && cells[0].equals(plate)) {
				rows.append("<tr>");
				for (int k = 1; k < 8; k++)
					rows.append("<td>").append(cells[k]).append("</td>");
				rows.append("</tr>\n");
			}
		}
		// The results tbody is there only when the plate has violations.
		String page = "<html><body>" + (rows.length() == 0 ? "<p>No violations</p>"
			: "<table><tbody id=\"violationsResult\">\n<tr><th colspan=\"7\">Violations</th></tr>\n"
				+ rows + "</tbody></table>") + "</body></html>";
		byte[] body = page.getBytes(UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "text/html; charset=UTF-8");
		exchange.sendResponseHeaders(200, body.length);
		exchange.getResponseBody().write(body);
		exchange.close();
	}

	public static void main(String[] args) throws IOException {
		start(Integer.parseInt(args[0]));
	}
}
