// Stand-in for the content web service and the quiz provider, run from the project root:
// java stubs/StubServer.java [port]. /rgc/contents answers stubs/contents.json, .../quizProvider?qid=X
// stubs/quiz/X.xml, anything else 404.
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.*;

public class StubServer {
	public static void main(String[] args) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", args.length > 0 ? Integer.parseInt(args[0]) : 8089), 0);
		server.createContext("/", exchange -> {
			System.out.println(exchange.getRequestURI());
			String path = exchange.getRequestURI().getPath();
			String qid = String.valueOf(exchange.getRequestURI().getQuery()).replaceAll("^(.*&)?qid=(\\w+).*|.*", "$2");
			Path file = path.equals("/rgc/contents") ? Path.of("stubs/contents.json")
					: Path.of("stubs/quiz/" + (path.endsWith("/quizProvider") ? qid : "") + ".xml");
			byte[] body = Files.isRegularFile(file) ? Files.readAllBytes(file) : new byte[0];
			exchange.sendResponseHeaders(body.length > 0 ? 200 : 404, body.length > 0 ? body.length : -1);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
	}
}
