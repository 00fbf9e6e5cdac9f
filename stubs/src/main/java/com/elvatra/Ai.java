/*
 * Part of the stand-in for the native library: the state and the requests of a CkAi, an HTTP client
 * (java.net.http) of the server that BaseUrl names. The request and answer shapes are those of the
 * stand-in AiServer: POST /ask and GET /models, in JSON.
 */
package com.elvatra;

import java.io.IOException;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONArray;
import org.json.JSONObject;

class Ai extends Native.Obj {
	JSONArray inputs = new JSONArray();
	final Map<String, JSONObject> convos = new LinkedHashMap<>();
	final BlockingQueue<String[]> events = new LinkedBlockingQueue<>();
	JSONObject askParams = new JSONObject(), providerParams = new JSONObject(), last = new JSONObject();
	String output;

	static Ai of(long h) {
		return Native.of(h);
	}

	/** Adds an input for the next ask, from names and values in turn. */
	void input(Object... pairs) {
		JSONObject input = new JSONObject();
		for (int i = 0; i < pairs.length; i += 2) {
			input.put((String) pairs[i], pairs[i + 1]);
		}
		inputs.put(input);
	}

	JSONObject call(String path, JSONObject body) throws Exception {
		HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(s("BaseUrl") + path))
			.method(body == null ? "GET" : "POST", body == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(body.toString()));
		if (!s("ApiKey").isEmpty()) {
			request.header(s("ApiKeyHeader").isEmpty() ? "Authorization" : s("ApiKeyHeader"), s("ApiKey"));
		}
		int idle = i("IdleTimeoutMs");
		if (idle > 0) {
			request.timeout(Duration.ofMillis(idle));
		}
		p.put("ResponseStatusCode", 0);
		HttpResponse<String> response = HttpClient.newHttpClient().send(request.build(), HttpResponse.BodyHandlers.ofString());
		p.put("ResponseStatusCode", response.statusCode());
		last = new JSONObject(response.body());
		if (response.statusCode() / 100 != 2) {
			throw new IOException("HTTP " + response.statusCode() + ": " + last.optString("error"));
		}
		return last;
	}

	/**
	 * Sends the prompt with the pending inputs, and in a conversation with its earlier turns: all
	 * of them with FullTranscript, else the last exchange.
	 */
	void ask(String prompt) throws Exception {
		output = null;
		JSONObject convo = convos.get(s("SelectedConvo"));
		JSONArray messages = new JSONArray();
		if (convo != null) {
			JSONArray turns = convo.getJSONArray("messages");
			boolean full = b("FullTranscript");
			for (int i = full ? 0 : Math.max(0, turns.length() - 2); i < turns.length(); i++) {
				messages.put(turns.get(i));
			}
		}
		JSONObject user = new JSONObject().put("role", "user").put("content", prompt);
		JSONObject body = new JSONObject().put("model", s("Model")).put("provider", s("Provider"))
			.put("messages", messages.put(user)).put("inputs", inputs).put("askParams", askParams).put("providerParams", providerParams);
		inputs = new JSONArray();
		output = call("/ask", body).getString("outputText");
		if (convo != null) {
			convo.getJSONArray("messages").put(user).put(new JSONObject().put("role", "assistant").put("content", output));
		}
		if (b("Streaming")) {
			for (String chunk : output.split("(?<= )")) {
				events.add(new String[] {"delta", chunk});
			}
			events.add(new String[] {"done", ""});
		}
	}

	String output() {
		if (output == null) {
			throw new IllegalStateException("no answer: the last ask failed or there was none");
		}
		return output;
	}

	JSONObject convo(String name) {
		JSONObject convo = convos.get(name);
		if (convo == null) {
			throw new IllegalArgumentException("no conversation named " + name);
		}
		return convo;
	}

	/** A copy of a conversation, which must hold its messages. */
	JSONObject imported(JSONObject json) {
		JSONObject convo = new JSONObject(json.toString());
		convo.getJSONArray("messages");
		return convo;
	}

	void newConvo(String name, String model, String provider) {
		convos.put(name, new JSONObject().put("model", model).put("provider", provider).put("messages", new JSONArray()));
		p.put("SelectedConvo", name);
		if (!model.isEmpty()) {
			p.put("Model", model);
		}
		if (!provider.isEmpty()) {
			p.put("Provider", provider);
		}
	}

	void nextEvent(int timeoutMs, long typeH, long dataH) throws Exception {
		String[] event = events.poll(timeoutMs, TimeUnit.MILLISECONDS);
		if (event == null) {
			throw new TimeoutException("no AI event within " + timeoutMs + " ms");
		}
		Native.out(typeH, event[0]);
		Native.out(dataH, event[1]);
	}
}
