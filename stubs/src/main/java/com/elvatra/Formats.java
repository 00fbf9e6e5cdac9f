/*
 * Part of the stand-in for the native library: the images of a CkFormats. ZXing draws the barcode or
 * QR code, and javax.imageio writes it in the format asked for.
 */
package com.elvatra;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.Base64;
import java.util.Map;

import javax.imageio.ImageIO;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;

import org.json.JSONObject;

class Formats {
	/** options: data, symbology (a ZXing format name such as code_128 or ean_13), width, height. */
	static JSONObject image(String format, JSONObject options, boolean qr) throws Exception {
		BarcodeFormat symbology = qr ? BarcodeFormat.QR_CODE
			: BarcodeFormat.valueOf(options.optString("symbology", "code_128").toUpperCase().replace('-', '_'));
		BitMatrix m = new MultiFormatWriter().encode(options.getString("data"), symbology,
			options.optInt("width", 300), options.optInt("height", qr ? 300 : 100), Map.of(EncodeHintType.CHARACTER_SET, "UTF-8"));
		BufferedImage img = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
		for (int x = 0; x < m.getWidth(); x++) {
			for (int y = 0; y < m.getHeight(); y++) {
				img.setRGB(x, y, m.get(x, y) ? 0 : 0xFFFFFF);
			}
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		if (!ImageIO.write(img, format, out)) {
			throw new IllegalArgumentException("unknown image format: " + format);
		}
		return new JSONObject().put("format", format).put("width", img.getWidth()).put("height", img.getHeight())
			.put("data", Base64.getEncoder().encodeToString(out.toByteArray()));
	}
}
