/*
 * Stand-in for the statistics server that MobileAgent uploads to: prints each message it receives
 * and answers 200 with the send policy given on the command line as JSON.
 * Run: java stubs/Collector.java PORT [send_policy updateonlyonwifi updatedelay]
 */
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public class Collector {
	public static void main(String[] args) throws Exception {
		String policy = String.format("{\"send_policy\":%s,\"updateonlyonwifi\":%s,\"updatedelay\":%s}",
				args.length > 1 ? args[1] : "1", args.length > 2 ? args[2] : "false", args.length > 3 ? args[3] : "0");
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
		server.createContext("/", exchange -> {
			System.out.println(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
			byte[] answer = policy.getBytes(StandardCharsets.UTF_8);
			exchange.getResponseHeaders().set("Content-Type", "application/json");
			exchange.sendResponseHeaders(200, answer.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(answer);
			}
		});
		server.start();
		System.out.println("collector on port " + args[0] + ", policy " + policy);
	}
}
