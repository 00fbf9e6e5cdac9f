/*
 * Tests drive a CkAi client against a local HTTP server, started once for the class on a port the
 * system picks and stopped after all tests. JUnit builds a new AiTest for each test, so the
 * constructor gives each one a fresh client pointed at that port with key header, key and model
 * echo-1. received() reads the last response JSON and returns its "received" object, which shows
 * what the server got from the most recent call. The tests cover answers in each output form,
 * inputs and parameters, conversations, streaming events, model listing and failed requests.
 */
package com.elvatra;

import static org.junit.Assert.*;

import java.nio.file.Files;
import java.nio.file.Path;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

public class AiTest {
	static HttpServer server;
	CkAi ai = new CkAi();
	CkJsonObject json = new CkJsonObject();

	@BeforeClass
	public static void startServer() throws Exception {
		// Port 0 asks for any free port; listsModels expects exactly echo-1 and echo-2 back, in
		// this order.
		server = AiServer.start(0, "x-api-key", "echo-1", "echo-2");
	}

	@AfterClass
	public static void stopServer() {
		server.stop(0);
	}

	public AiTest() {
		// server is set by startServer before JUnit creates any instance, so its real port is
		// known here.
		ai.put_BaseUrl("http://127.0.0.1:" + server.getAddress().getPort());
		ai.put_ApiKeyHeader("x-api-key");
		ai.put_ApiKey("k");
		ai.put_Model("echo-1");
	}

	JSONObject received() {
		// Copies the last response JSON into the shared json field, so the result always reflects
		// the latest call.
		ai.GetLastJsonData(json);
		return new JSONObject(json.emit()).getJSONObject("received");
	}

	@Test
	public void asksAndReadsTheAnswerInEachForm() {
		CkString str = new CkString();
		ai.get_Model(str);
		assertEquals("echo-1", str.getString());
		// With no Ask made yet, there is no answer text and GetOutputText reports false.
		assertFalse(ai.GetOutputText(str));
		assertTrue(ai.Ask("hello"));
		assertEquals(200, ai.get_ResponseStatusCode());
		assertTrue(ai.GetOutputText(str));
		assertEquals("You said: hello", str.getString());
		CkStringBuilder sb = new CkStringBuilder();
		assertTrue(ai.GetOutputTextSb(sb));
		assertEquals(sb.getAsString(), ai.outputText());
		// Nothing runs until Run; after Wait, the output text belongs to the second prompt,
		// "again".
		CkTask task = ai.AskAsync("again");
		assertTrue(task.Run() && task.Wait(5000) && task.GetResultBool());
		assertEquals("You said: again", ai.getOutputText());
	}

	@Test
	public void inputsAndParamsReachTheServerAndInputsAreCleared() throws Exception {
		CkJsonObject params = new CkJsonObject();
		params.Load("{\"temperature\":0}");
		ai.SetAskParams(params);
		ai.SetProviderParams(params);
		// Only the connection settings call is checked; the params are checked through the
		// server's report.
		assertTrue(ai.SetConnectionSettings(new CkSocket()));
		CkStringBuilder sb = new CkStringBuilder();
		sb.Append("from sb");
		Path f = Files.writeString(Files.createTempFile("in", ".txt"), "abc");
		CkBinData bd = new CkBinData();
		bd.LoadFile(f.toString());
		ai.InputAddText("dropped");
		// InputClear drops "dropped", so the answer lists six inputs in the order they were added.
		ai.InputClear();
		assertTrue(ai.InputAddText("t") && ai.InputAddTextSb(sb) && ai.InputAddFileData("a.txt", bd, "text/plain"));
		assertTrue(ai.InputAddFileUrl("b.pdf", "http://127.0.0.1/b.pdf") && ai.InputAddImageData(bd, "image/png"));
		assertTrue(ai.InputAddImageUrl("http://127.0.0.1/c.png", "low"));
		assertTrue(ai.Ask("look"));
		assertEquals("You said: look [text t] [text from sb] [file a.txt] [fileUrl b.pdf] [image ] [imageUrl http://127.0.0.1/c.png]",
			ai.outputText());
		// Input 2 is the file data, "abc" read from the temp file, which base64 encodes as YWJj.
		assertEquals("YWJj", received().getJSONArray("inputs").getJSONObject(2).getString("data"));
		assertEquals(0, received().getJSONObject("providerParams").getInt("temperature"));
		assertTrue(ai.Ask("plain"));
		// An Ask with no inputs added sends none, so inputs added earlier do not carry over to the
		// next request.
		assertTrue(received().getJSONArray("inputs").isEmpty());
	}

	@Test
	public void conversationsCarryTurnsAndSurviveExportAndImport() {
		// Creating the conversation also selects it, and its model echo-2 overrides the client's
		// echo-1.
		assertTrue(ai.NewConvo("p", "echo-2", ""));
		assertEquals("p", ai.selectedConvo());
		ai.Ask("one");
		ai.Ask("two");
		ai.Ask("three");
		// Three prompts without FullTranscript give 3 messages; with it, the fourth ask sends 7,
		// which matches four prompts plus three replies.
		assertEquals(3, received().getJSONArray("messages").length());
		ai.put_FullTranscript(true);
		ai.Ask("four");
		assertEquals(7, received().getJSONArray("messages").length());
		assertEquals("echo-2", received().getString("model"));
		// The export is taken before "dropped", so importing it as q and asking "five" sends 9
		// messages: four prompts, four replies and the new prompt.
		assertTrue(ai.ExportConvo("p", json));
		ai.Ask("dropped");
		assertTrue(ai.DeleteConvo("p"));
		// Deleting a conversation that is already gone returns false.
		assertFalse(ai.DeleteConvo("p"));
		CkStringTable names = new CkStringTable();
		ai.ListConvos(names);
		assertEquals(0, names.get_Count());
		assertTrue(ai.ImportConvo("q", json));
		ai.ListConvos(names);
		assertEquals("q", names.stringAt(0));
		ai.put_SelectedConvo("q");
		ai.Ask("five");
		assertEquals(9, received().getJSONArray("messages").length());
	}

	@Test
	public void streamingQueuesEventsInOrder() {
		ai.put_Streaming(true);
		ai.Ask("a b");
		// The streamed answer to "a b" queues 5 events; the loop joins the delta data until a
		// non-delta event, which must be "done".
		assertEquals(5, ai.PollAi(false));
		CkStringBuilder type = new CkStringBuilder(), data = new CkStringBuilder();
		StringBuilder text = new StringBuilder();
		while (ai.NextAiEvent(100, type, data) && type.getAsString().equals("delta")) {
			text.append(data.getAsString());
		}
		assertEquals("done", type.getAsString());
		assertEquals("You said: a b", text.toString());
		// After "done" is taken the queue is empty, so a 10 ms wait returns false.
		assertFalse(ai.NextAiEvent(10, type, data));
		ai.Ask("c");
		assertEquals(4, ai.PollAi(true));
		// After PollAi(true) reports 4 events for "c", a following PollAi(false) finds none left.
		assertEquals(0, ai.PollAi(false));
	}

	@Test
	public void listsModels() {
		CkStringTable models = new CkStringTable();
		assertTrue(ai.GetModels(models));
		assertEquals(2, models.get_Count());
		assertEquals("echo-2", models.stringAt(1));
		// The async form fills its own table; only the task's boolean result is checked here.
		CkTask task = ai.GetModelsAsync(new CkStringTable());
		assertTrue(task.Run() && task.Wait(5000) && task.GetResultBool());
	}

	@Test
	public void refusedAndUnreachableRequestsFail() {
		ai.put_Model("other");
		// An unknown model gives a 404 whose reply appears in lastErrorText after an "HTTP 404: "
		// prefix.
		assertFalse(ai.Ask("x"));
		assertEquals(404, ai.get_ResponseStatusCode());
		assertEquals("HTTP 404: unknown model: other", ai.lastErrorText());
		ai.put_ApiKey("");
		// An empty key is refused with 401 even when only listing models.
		assertFalse(ai.GetModels(new CkStringTable()));
		assertEquals(401, ai.get_ResponseStatusCode());
		ai.put_BaseUrl("http://127.0.0.1:1");
		// Port 1 is expected to have no listener, so no HTTP status arrives: the code is 0 and
		// only the error text explains the failure.
		assertFalse(ai.Ask("x"));
		assertEquals(0, ai.get_ResponseStatusCode());
		assertFalse(ai.lastErrorText().isEmpty());
	}
}
