/*
 * A stand-in AI server for the tests and the example: no AI provider can be reached here and no
 * language model can be had. It answers POST /ask by echoing the last user text and naming the
 * inputs it got, and sends back, under "received", the request it was given; GET /models lists the
 * models it was started with. It refuses a request without the API key header, and an ask for a
 * model it does not list. Run it by itself with: port apiKeyHeader model...
 */
package com.elvatra;

import static java.nio.charset.StandardCharsets.UTF_8;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.List;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

public class AiServer {

	public static HttpServer start(int port, String apiKeyHeader, String... models) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", exchange -> {
			String path = exchange.getRequestURI().getPath(), body = new String(exchange.getRequestBody().readAllBytes(), UTF_8);
			int status = 200;
			JSONObject answer = new JSONObject();
			if (exchange.getRequestHeaders().getFirst(apiKeyHeader) == null) {
				status = 401;
				answer.put("error", "no API key in " + apiKeyHeader);
			} else if (path.equals("/models")) {
				answer.put("models", models);
			} else if (path.equals("/ask")) {
				JSONObject request = new JSONObject(body);
				if (List.of(models).contains(request.optString("model"))) {
					List<Object> messages = request.getJSONArray("messages").toList();
					StringBuilder text = new StringBuilder("You said: ").append(((java.util.Map<?, ?>) messages.get(messages.size() - 1)).get("content"));
					for (Object o : request.getJSONArray("inputs")) {
						JSONObject input = (JSONObject) o;
						text.append(" [").append(input.getString("type")).append(' ').append(input.optString("filename", input.optString("url", input.optString("text")))).append(']');
					}
					answer.put("model", request.getString("model")).put("outputText", text).put("received", request);
				} else {
					status = 404;
					answer.put("error", "unknown model: " + request.optString("model"));
				}
			} else {
				status = 404;
				answer.put("error", "no such endpoint: " + path);
			}
			byte[] bytes = answer.toString().getBytes(UTF_8);
			exchange.getResponseHeaders().set("Content-Type", "application/json");
			exchange.sendResponseHeaders(status, bytes.length);
			exchange.getResponseBody().write(bytes);
			exchange.close();
		});
		server.start();
		return server;
	}

	public static void main(String[] args) throws IOException {
		start(Integer.parseInt(args[0]), args[1], Arrays.copyOfRange(args, 2, args.length));
		System.out.println("stand-in AI server on http://127.0.0.1:" + args[0]);
	}
}
