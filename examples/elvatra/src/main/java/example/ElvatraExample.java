package example;

import com.elvatra.AiServer;
import com.elvatra.CkAi;
import com.elvatra.CkFormats;
import com.elvatra.CkJsonObject;
import com.elvatra.CkPdf;
import com.elvatra.CkStringBuilder;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

/**
 * Uses the com.elvatra wrappers as a caller would: makes a QR code, reads the PDF named on the
 * command line, and asks the stand-in AI server, started here on a free port, one question.
 */
public class ElvatraExample {

	static CkJsonObject json(String text) {
		CkJsonObject json = new CkJsonObject();
		json.Load(text);
		return json;
	}

	public static void main(String[] args) throws Exception {
		CkFormats formats = new CkFormats();
		CkJsonObject image = new CkJsonObject();
		boolean qr = formats.QrCode("png", json("{\"data\":\"https://example.test/\",\"width\":120,\"height\":120}"), image);
		JSONObject png = new JSONObject(image.emit());
		System.out.println("QR code: " + (qr ? png.getInt("width") + "x" + png.getInt("height") + " " + png.getString("format") : formats.lastErrorText()));

		CkPdf pdf = new CkPdf();
		CkStringBuilder text = new CkStringBuilder();
		if (pdf.LoadFile(args[0]) && pdf.ExtractTextSb("", json("{\"pages\":[1]}"), text, new CkJsonObject())) {
			System.out.println("PDF pages: " + pdf.get_NumPages() + "\nFirst page: " + text.getAsString().trim());
		} else {
			System.out.println("PDF: " + pdf.lastErrorText());
		}

		HttpServer server = AiServer.start(0, "Authorization", "echo");
		CkAi ai = new CkAi();
		ai.put_BaseUrl("http://127.0.0.1:" + server.getAddress().getPort());
		ai.put_ApiKey("example");
		ai.put_Model("echo");
		System.out.println("AI: " + (ai.Ask("What is in a PDF?") ? ai.outputText() : ai.lastErrorText()));
		server.stop(0);
	}
}
