/*
 * Each test gets a new two-page PDF, built with PDFBox in a temp directory, saved uncompressed and
 * loaded into a fresh CkPdf. Page N shows "Hello page N". json() builds option objects, text()
 * extracts the text of all pages, and reload() saves the document to out.pdf and reads it back
 * into a new CkPdf. The tests cover loading and writing, text extraction, metadata, embedded
 * files, password protection, optimizing, watermarks, text replacement and a pre-load policy
 * check.
 */
package com.elvatra;

import static org.junit.Assert.*;

import java.nio.file.Files;
import java.nio.file.Path;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdfwriter.compress.CompressParameters;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;

public class PdfTest {
	Path dir;
	String file;
	CkPdf pdf = new CkPdf();
	CkJsonObject out = new CkJsonObject();

	@Before
	public void makePdf() throws Exception {
		dir = Files.createTempDirectory("pdf");
		file = dir + "/in.pdf";
		try (PDDocument d = new PDDocument()) {
			for (int i = 1; i <= 2; i++) {
				PDPage page = new PDPage();
				d.addPage(page);
				try (PDPageContentStream cs = new PDPageContentStream(d, page)) {
					cs.beginText();
					cs.setFont(new PDType1Font(Standard14Fonts.FontName.HELVETICA), 12);
					cs.newLineAtOffset(50, 700);
					cs.showText("Hello page " + i);
					cs.endText();
				}
			}
			// Saved without compression; the optimize test expects both Optimize's sizeAfter and
			// the rewritten out.pdf to be smaller than this file.
			d.save(file, CompressParameters.NO_COMPRESSION);
		}
		assertTrue(pdf.LoadFile(file));
	}

	static CkJsonObject json(String text) {
		CkJsonObject json = new CkJsonObject();
		json.Load(text);
		return json;
	}

	static String text(CkPdf pdf) {
		CkStringBuilder sb = new CkStringBuilder();
		// An empty first argument with "{}" options extracts every page, giving page 1 then page
		// 2; the last object receives JSON data the caller ignores.
		assertTrue(pdf.ExtractTextSb("", json("{}"), sb, new CkJsonObject()));
		return sb.getAsString();
	}

	CkPdf reload() {
		// Overwrites out.pdf, so each call checks what was last saved, not the document still in
		// memory.
		assertTrue(pdf.WriteFile(dir + "/out.pdf"));
		CkPdf copy = new CkPdf();
		assertTrue(copy.LoadFile(dir + "/out.pdf"));
		return copy;
	}

	@Test
	public void loadsAndWritesFilesAndBytes() {
		assertEquals(2, pdf.get_NumPages());
		assertEquals(0, pdf.get_NumSignatures());
		assertEquals(0, pdf.get_NumEmbeddedFiles());
		CkBinData bd = new CkBinData();
		assertTrue(pdf.WriteBd(bd));
		CkPdf copy = new CkPdf();
		// WriteBd and LoadBd round-trip the document in memory, keeping both pages.
		assertTrue(copy.LoadBd(bd));
		assertEquals(2, copy.get_NumPages());
		assertFalse(copy.LoadFile(dir + "/missing.pdf"));
		assertTrue(copy.lastErrorText().contains("missing.pdf"));
		assertFalse(copy.LoadBd(new CkBinData()));
		assertEquals(0, copy.get_NumEmbeddedFiles());
		// After the failed LoadBd and the count read, LastMethodSuccess still reports false.
		assertFalse(copy.get_LastMethodSuccess());
	}

	@Test
	public void extractsTextAndKeepsTheLastJsonData() {
		// "pages":[2] selects page 2 only, so the first result entry is page 2.
		assertTrue(pdf.ExtractText("", json("{\"pages\":[2]}"), out));
		JSONObject page = new JSONObject(out.emit()).getJSONArray("pages").getJSONObject(0);
		assertEquals(2, page.getInt("page"));
		assertEquals("Hello page 2", page.getString("text").trim());
		assertEquals(out.emit(), pdf.LastJsonData().emit());
		assertTrue(text(pdf).matches("(?s)Hello page 1\\s+Hello page 2\\s*"));
		// Page 3 is outside 1..2, and the same text is also stored under "error" in the last JSON
		// data.
		assertFalse(pdf.ExtractText("", json("{\"pages\":[3]}"), out));
		assertEquals("page 3 out of range 1..2", pdf.lastErrorText());
		pdf.GetLastJsonData(out);
		assertEquals(pdf.lastErrorText(), new JSONObject(out.emit()).getString("error"));
	}

	@Test
	public void updatesMetadataInEachDestination() {
		CkStringBuilder sb = new CkStringBuilder();
		assertFalse(pdf.GetMetadata(sb));
		CkStringBuilder xmp = new CkStringBuilder();
		xmp.Append("<x:xmpmeta xmlns:x=\"adobe:ns:meta/\"/>");
		CkBinData bd = new CkBinData();
		// UpdateMetadata and UpdateMetadataBd write updated copies to a file and to bytes, and the
		// loaded document still has no metadata afterwards.
		assertTrue(pdf.UpdateMetadata(xmp, dir + "/meta.pdf"));
		assertTrue(pdf.UpdateMetadataBd(xmp, bd));
		assertFalse(pdf.GetMetadata(sb));
		CkPdf copy = new CkPdf();
		assertTrue(copy.LoadFile(dir + "/meta.pdf") && copy.GetMetadata(sb));
		assertEquals(xmp.getAsString(), sb.getAsString());
		assertTrue(copy.LoadBd(bd) && copy.GetMetadata(sb));
		// UpdateMetadata2 changes the loaded document itself.
		assertTrue(pdf.UpdateMetadata2(xmp) && pdf.GetMetadata(sb));
		assertEquals(xmp.getAsString(), sb.getAsString());
	}

	@Test
	public void embedsFilesAndReadsThemBack() throws Exception {
		Files.writeString(dir.resolve("a.txt"), "alpha");
		CkJsonObject files = json("{\"files\":[{\"path\":\"" + dir + "/a.txt\",\"description\":\"first\"}]}");
		CkBinData bd = new CkBinData();
		// As with metadata, the Bd and path forms write copies, so the count here stays 0 until
		// AddEmbeddedFiles2 changes the document.
		assertTrue(pdf.AddEmbeddedFilesBd(files, bd));
		assertTrue(pdf.AddEmbeddedFiles(files, dir + "/files.pdf"));
		assertEquals(0, pdf.get_NumEmbeddedFiles());
		assertTrue(pdf.AddEmbeddedFiles2(files));
		// "name" sets the stored name, so the same file is embedded a second time as b.txt.
		assertTrue(pdf.AddEmbeddedFiles2(json("{\"files\":[{\"path\":\"" + dir + "/a.txt\",\"name\":\"b.txt\"}]}")));
		assertEquals(2, pdf.get_NumEmbeddedFiles());
		assertTrue(pdf.GetEmbeddedFileInfo(0, out));
		JSONObject info = new JSONObject(out.emit());
		assertEquals("a.txt", info.getString("name"));
		// Size 5 is the length of "alpha".
		assertEquals(5, info.getInt("size"));
		assertEquals("first", info.getString("description"));
		assertTrue(pdf.GetEmbeddedFileBd(1, bd) && bd.WriteFile(dir + "/b.txt"));
		assertEquals("alpha", Files.readString(dir.resolve("b.txt")));
		// Index 2 is past the two embedded files, so the call fails.
		assertFalse(pdf.GetEmbeddedFileBd(2, bd));
		CkPdf copy = new CkPdf();
		assertTrue(copy.LoadFile(dir + "/files.pdf"));
		assertEquals(1, copy.get_NumEmbeddedFiles());
	}

	@Test
	public void protectedDocumentLoadsOnlyWithTheRightPassword() {
		// Sets user password u and owner password o; the document in memory can still be read and
		// watermarked before it is written.
		assertTrue(pdf.Protection("", json("{\"userPassword\":\"u\",\"ownerPassword\":\"o\",\"allowCopy\":false}"), out));
		assertTrue(pdf.WriteFile(dir + "/out.pdf"));
		assertTrue(text(pdf).contains("Hello page 1") && pdf.Watermark("", json("{\"text\":\"DRAFT\"}"), out));
		assertTrue(pdf.WriteFile(dir + "/draft.pdf"));
		CkPdf copy = new CkPdf();
		assertFalse(copy.LoadFile(dir + "/out.pdf"));
		copy.put_UserPassword("x");
		assertFalse(copy.LoadFile(dir + "/out.pdf"));
		copy.put_UserPassword("u");
		// The user password u opens the file and is still set when the optimized copy is read
		// back.
		assertTrue(copy.LoadFile(dir + "/out.pdf") && copy.Optimize("", json("{}"), out) && copy.WriteFile(dir + "/out.pdf"));
		assertTrue(copy.LoadFile(dir + "/out.pdf") && text(copy).contains("Hello page 1"));
		copy.put_UserPassword("");
		copy.put_OwnerPassword("o");
		// With the user password cleared, the owner password o alone opens the watermarked file.
		assertTrue(copy.LoadFile(dir + "/draft.pdf"));
		assertTrue(text(copy).contains("DRAFT"));
	}

	@Test
	public void optimizeWatermarkAndTextReplaceChangeTheDocument() throws Exception {
		assertTrue(pdf.Optimize("", json("{}"), out));
		JSONObject sizes = new JSONObject(out.emit());
		// Optimize reports the sizes before and after.
		assertTrue(sizes.getInt("sizeAfter") < sizes.getInt("sizeBefore"));
		// With no watermark text the call fails.
		assertFalse(pdf.Watermark("", json("{}"), out));
		assertTrue(pdf.Watermark("", json("{\"text\":\"DRAFT\",\"pages\":[1]}"), out));
		assertTrue(pdf.TextReplace("", json("{\"find\":\"page\",\"replace\":\"leaf\"}"), out));
		// One "page" on each of the two pages gives 2 replacements.
		assertEquals(2, new JSONObject(out.emit()).getInt("replaced"));
		String text = text(reload());
		assertTrue(text, text.contains("DRAFT") && text.contains("Hello leaf 2") && !text.contains("page"));
		assertTrue(Files.size(dir.resolve("out.pdf")) < Files.size(Path.of(file)));
		try (PDDocument d = Loader.loadPDF(Files.readAllBytes(dir.resolve("out.pdf")))) {
			String content = new String(d.getPage(0).getContents().readAllBytes());
			// split with -1 keeps trailing empty parts, so each array has one more element than
			// there are matches; for "BT x ET BT y ET" both give 3, which shows the text blocks
			// still pair up after the edits.
			assertEquals(content.split("BT", -1).length, content.split("ET", -1).length);
		}
	}

	@Test
	public void preLoadCheckFollowsThePolicy() {
		CkJsonObject policy = json("{\"allowedTokens\":[\"t1\"]}");
		// Only tokens listed in allowedTokens pass; t2 fails with an error text.
		assertTrue(pdf.PreLoadCheck("t1", policy));
		assertFalse(pdf.PreLoadCheck("t2", policy));
		assertFalse(pdf.lastErrorText().isEmpty());
	}
}
