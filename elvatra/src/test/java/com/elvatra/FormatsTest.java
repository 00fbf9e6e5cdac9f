/*
 * Renders a barcode and a QR code with CkFormats, decodes each image with ZXing and checks that
 * the original data comes back. decode() takes the base64 "data" field of the result JSON, reads
 * it as an image and hands its pixels to a reader that tries every format it knows. The second
 * test checks that bad options or an unknown image format fail with an error text.
 */
package com.elvatra;

import static org.junit.Assert.*;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.util.Base64;

import javax.imageio.ImageIO;

import org.json.JSONObject;
import org.junit.Test;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

public class FormatsTest {

	static String decode(CkJsonObject image) throws Exception {
		// The result JSON carries the image bytes base64-encoded in "data"; ImageIO reads png and
		// bmp alike.
		byte[] bytes = Base64.getDecoder().decode(new JSONObject(image.emit()).getString("data"));
		BufferedImage img = ImageIO.read(new ByteArrayInputStream(bytes));
		int w = img.getWidth(), h = img.getHeight();
		// The hybrid binarizer turns the RGB pixels into black and white, and MultiFormatReader
		// tries each symbology, so decode works for both the barcode and the QR code.
		return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
			new RGBLuminanceSource(w, h, img.getRGB(0, 0, w, h, null, 0, w))))).getText();
	}

	static CkJsonObject options(String json) {
		CkJsonObject options = new CkJsonObject();
		options.Load(json);
		return options;
	}

	@Test
	public void barcodeAndQrCodeDecodeBackToTheirData() throws Exception {
		CkFormats formats = new CkFormats();
		CkJsonObject image = new CkJsonObject();
		assertTrue(formats.Barcode("png", options("{\"data\":\"4006381333931\",\"symbology\":\"ean-13\"}"), image));
		assertEquals("4006381333931", decode(image));
		// The same image object is filled again; the non-ASCII text must survive the QR round
		// trip, and the requested 200-pixel width is reported back.
		assertTrue(formats.QrCode("bmp", options("{\"data\":\"€ 日本\",\"width\":200,\"height\":200}"), image));
		assertEquals("€ 日本", decode(image));
		assertEquals(200, new JSONObject(image.emit()).getInt("width"));
	}

	@Test
	public void badInputFailsWithAnErrorText() {
		CkFormats formats = new CkFormats();
		// Only failure and a non-empty error text are checked here, not which option caused it.
		assertFalse(formats.Barcode("png", options("{\"data\":\"ABC\",\"symbology\":\"ean_13\"}"), new CkJsonObject()));
		assertFalse(formats.lastErrorText().isEmpty());
		assertFalse(formats.QrCode("xyz", options("{\"data\":\"x\"}"), new CkJsonObject()));
		// An unknown format name gives this exact error text.
		assertEquals("unknown image format: xyz", formats.lastErrorText());
	}
}
