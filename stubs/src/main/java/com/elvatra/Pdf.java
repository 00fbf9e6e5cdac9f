/*
 * Part of the stand-in for the native library: the state and the work of a CkPdf, done by PDFBox
 * (documents) and Bouncy Castle (CMS signatures). The loaded document is kept with the bytes it was
 * loaded from, so that signatures can be checked against them; an action that changes it in memory
 * saves and loads it again.
 */
package com.elvatra;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.contentstream.operator.Operator;
import org.apache.pdfbox.cos.COSArray;
import org.apache.pdfbox.cos.COSDictionary;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.cos.COSString;
import org.apache.pdfbox.pdfparser.PDFStreamParser;
import org.apache.pdfbox.pdfwriter.ContentStreamWriter;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDDocumentNameDictionary;
import org.apache.pdfbox.pdmodel.PDEmbeddedFilesNameTreeNode;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDMetadata;
import org.apache.pdfbox.pdmodel.common.PDNameTreeNode;
import org.apache.pdfbox.pdmodel.common.PDStream;
import org.apache.pdfbox.pdmodel.common.filespecification.PDComplexFileSpecification;
import org.apache.pdfbox.pdmodel.common.filespecification.PDEmbeddedFile;
import org.apache.pdfbox.pdmodel.encryption.AccessPermission;
import org.apache.pdfbox.pdmodel.encryption.PublicKeyProtectionPolicy;
import org.apache.pdfbox.pdmodel.encryption.PublicKeyRecipient;
import org.apache.pdfbox.pdmodel.encryption.StandardProtectionPolicy;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts;
import org.apache.pdfbox.pdmodel.interactive.digitalsignature.PDSignature;
import org.apache.pdfbox.pdmodel.interactive.digitalsignature.SignatureOptions;
import org.apache.pdfbox.pdmodel.interactive.digitalsignature.visible.PDVisibleSigProperties;
import org.apache.pdfbox.pdmodel.interactive.digitalsignature.visible.PDVisibleSignDesigner;
import org.apache.pdfbox.pdmodel.interactive.form.PDAcroForm;
import org.apache.pdfbox.pdmodel.interactive.form.PDField;
import org.apache.pdfbox.pdmodel.interactive.form.PDSignatureField;
import org.apache.pdfbox.text.PDFTextStripper;
import org.bouncycastle.asn1.ASN1InputStream;
import org.bouncycastle.asn1.cms.ContentInfo;
import org.bouncycastle.cert.X509CertificateHolder;
import org.bouncycastle.cert.jcajce.JcaCertStore;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cms.CMSProcessableByteArray;
import org.bouncycastle.cms.CMSSignedData;
import org.bouncycastle.cms.CMSSignedDataGenerator;
import org.bouncycastle.cms.SignerInformation;
import org.bouncycastle.cms.jcajce.JcaSignerInfoGeneratorBuilder;
import org.bouncycastle.cms.jcajce.JcaSimpleSignerInfoVerifierBuilder;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.bouncycastle.operator.jcajce.JcaDigestCalculatorProviderBuilder;
import org.json.JSONArray;
import org.json.JSONObject;

class Pdf extends Native.Obj {
	PDDocument doc;
	byte[] bytes;
	JSONObject last = new JSONObject();
	Native.Cert signer, decrypt;
	byte[] jpeg;
	final List<X509Certificate> encryptFor = new ArrayList<>();
	StandardProtectionPolicy protection;

	static Pdf of(long h) {
		return Native.of(h);
	}

	@Override
	void failed(String reason) {
		last = new JSONObject().put("error", reason);
	}

	JSONObject report(JSONObject json) {
		return last = json;
	}

	void load(byte[] data) throws Exception {
		PDDocument loaded;
		if (decrypt != null) {
			KeyStore ks = KeyStore.getInstance("PKCS12");
			ks.load(null, null);
			ks.setKeyEntry("key", decrypt.key, "key".toCharArray(), new Certificate[] {decrypt.cert});
			ByteArrayOutputStream store = new ByteArrayOutputStream();
			ks.store(store, "key".toCharArray());
			loaded = Loader.loadPDF(data, "key", new ByteArrayInputStream(store.toByteArray()), "key");
		} else {
			loaded = Loader.loadPDF(data, s("OwnerPassword").isEmpty() ? s("UserPassword") : s("OwnerPassword"));
		}
		if (doc != null) {
			doc.close();
		}
		doc = loaded;
		bytes = data;
	}

	byte[] save() throws Exception {
		if (doc.isEncrypted() && !doc.getEncryption().getSecurityHandler().hasProtectionPolicy()) {
			doc.protect(decrypt != null ? recipients(List.of(decrypt.cert))
				: new StandardProtectionPolicy(s("OwnerPassword"), s("UserPassword"), new AccessPermission(doc.getEncryption().getPermissions())));
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		doc.save(out);
		return out.toByteArray();
	}

	/**
	 * The document as written out: encrypted for the certificates added with AddEncryptCert, else
	 * with the passwords given to Protection.
	 */
	byte[] write() throws Exception {
		if (encryptFor.isEmpty() && protection == null) {
			return bytes;
		}
		doc.protect(encryptFor.isEmpty() ? protection : recipients(encryptFor));
		byte[] data = save();
		load(bytes);
		return data;
	}

	static PublicKeyProtectionPolicy recipients(List<X509Certificate> certs) {
		PublicKeyProtectionPolicy policy = new PublicKeyProtectionPolicy();
		for (X509Certificate cert : certs) {
			PublicKeyRecipient recipient = new PublicKeyRecipient();
			recipient.setX509(cert);
			recipient.setPermission(new AccessPermission());
			policy.addRecipient(recipient);
		}
		return policy;
	}

	/**
	 * Puts a changed document where it goes: into the file baseDir, into bd, or, with neither, in
	 * place of the loaded one. The first two leave the loaded document as it was.
	 */
	void commit(byte[] data, String baseDir, Native.Bytes bd) throws Exception {
		if (baseDir != null) {
			Files.write(Path.of(baseDir), data);
		} else if (bd != null) {
			bd.b = data;
		}
		load(baseDir == null && bd == null ? data : bytes);
	}

	void commit(String baseDir, Native.Bytes bd) throws Exception {
		commit(save(), baseDir, bd);
	}

	/** The 1-based page numbers that json lists under "pages", or all pages. */
	List<Integer> pages(JSONObject json) {
		List<Integer> pages = new ArrayList<>();
		JSONArray listed = json.optJSONArray("pages");
		for (int i = 0; i < (listed != null ? listed.length() : doc.getNumberOfPages()); i++) {
			int page = listed != null ? listed.getInt(i) : i + 1;
			if (page < 1 || page > doc.getNumberOfPages()) {
				throw new IllegalArgumentException("page " + page + " out of range 1.." + doc.getNumberOfPages());
			}
			pages.add(page);
		}
		return pages;
	}

	String extractText(JSONObject json, long jsonOut) throws Exception {
		PDFTextStripper stripper = new PDFTextStripper();
		JSONArray out = new JSONArray();
		StringBuilder all = new StringBuilder();
		for (int page : pages(json)) {
			stripper.setStartPage(page);
			stripper.setEndPage(page);
			String text = stripper.getText(doc);
			out.put(new JSONObject().put("page", page).put("text", text));
			all.append(text);
		}
		Native.out(jsonOut, report(new JSONObject().put("pages", out)));
		return all.toString();
	}

	String metadata() throws Exception {
		PDMetadata md = doc.getDocumentCatalog().getMetadata();
		if (md == null) {
			throw new IllegalStateException("the document has no XMP metadata");
		}
		return new String(md.toByteArray(), StandardCharsets.UTF_8);
	}

	void updateMetadata(String xml, String baseDir, Native.Bytes bd) throws Exception {
		doc.getDocumentCatalog().setMetadata(new PDMetadata(doc, new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8))));
		commit(baseDir, bd);
	}

	/** The embedded files by name, from the whole name tree. */
	Map<String, PDComplexFileSpecification> files() throws Exception {
		Map<String, PDComplexFileSpecification> files = new TreeMap<>();
		PDDocumentNameDictionary names = doc.getDocumentCatalog().getNames();
		if (names != null && names.getEmbeddedFiles() != null) {
			collect(names.getEmbeddedFiles(), files);
		}
		return files;
	}

	private static void collect(PDNameTreeNode<PDComplexFileSpecification> node, Map<String, PDComplexFileSpecification> files) throws Exception {
		if (node.getNames() != null) {
			files.putAll(node.getNames());
		}
		if (node.getKids() != null) {
			for (PDNameTreeNode<PDComplexFileSpecification> kid : node.getKids()) {
				collect(kid, files);
			}
		}
	}

	/** json: "files", each with a "path" and optional "name", "description" and "subtype". */
	void addEmbeddedFiles(JSONObject json, String baseDir, Native.Bytes bd) throws Exception {
		Map<String, PDComplexFileSpecification> files = files();
		for (Object o : json.getJSONArray("files")) {
			JSONObject f = (JSONObject) o;
			Path path = Path.of(f.getString("path"));
			byte[] data = Files.readAllBytes(path);
			PDEmbeddedFile ef = new PDEmbeddedFile(doc, new ByteArrayInputStream(data));
			ef.setSize(data.length);
			ef.setSubtype(f.optString("subtype", null));
			PDComplexFileSpecification spec = new PDComplexFileSpecification();
			spec.setFileUnicode(f.optString("name", path.getFileName().toString()));
			spec.setFile(spec.getFileUnicode());
			spec.setFileDescription(f.optString("description", null));
			spec.setEmbeddedFile(ef);
			files.put(spec.getFile(), spec);
		}
		PDEmbeddedFilesNameTreeNode tree = new PDEmbeddedFilesNameTreeNode();
		tree.setNames(files);
		PDDocumentNameDictionary names = new PDDocumentNameDictionary(doc.getDocumentCatalog());
		names.setEmbeddedFiles(tree);
		doc.getDocumentCatalog().setNames(names);
		commit(baseDir, bd);
	}

	PDComplexFileSpecification file(int index) throws Exception {
		return new ArrayList<>(files().values()).get(index);
	}

	JSONObject fileInfo(int index) throws Exception {
		PDComplexFileSpecification spec = file(index);
		PDEmbeddedFile ef = spec.getEmbeddedFile();
		return new JSONObject().put("name", spec.getFilename()).put("size", ef.toByteArray().length)
			.put("subtype", ef.getSubtype()).put("description", spec.getFileDescription());
	}

	/** json: userPassword, ownerPassword, and allowPrint, allowCopy, allowModify (true unless false). */
	void protect(JSONObject json, long jsonOut) throws Exception {
		AccessPermission ap = new AccessPermission();
		ap.setCanPrint(json.optBoolean("allowPrint", true));
		ap.setCanExtractContent(json.optBoolean("allowCopy", true));
		ap.setCanModify(json.optBoolean("allowModify", true));
		StandardProtectionPolicy policy = new StandardProtectionPolicy(json.optString("ownerPassword"), json.optString("userPassword"), ap);
		policy.setEncryptionKeyLength(256);
		protection = policy;
		Native.out(jsonOut, report(new JSONObject().put("keyLength", 256).put("permissions", ap.getPermissionBytes())));
	}

	void optimize(long jsonOut) throws Exception {
		int before = bytes.length;
		commit(null, null);
		Native.out(jsonOut, report(new JSONObject().put("sizeBefore", before).put("sizeAfter", bytes.length)));
	}

	/** json: text, fontSize (48), pages. A failure leaves the document as it was. */
	void watermark(JSONObject json, long jsonOut) throws Exception {
		List<Integer> pages = pages(json);
		try {
			for (int n : pages) {
				PDPage page = doc.getPage(n - 1);
				try (PDPageContentStream cs = new PDPageContentStream(doc, page, PDPageContentStream.AppendMode.APPEND, true, true)) {
					cs.beginText();
					cs.setFont(new PDType1Font(Standard14Fonts.FontName.HELVETICA_BOLD), json.optInt("fontSize", 48));
					cs.newLineAtOffset(36, page.getMediaBox().getHeight() / 2);
					cs.showText(json.getString("text"));
					cs.endText();
				}
			}
		} catch (Exception e) {
			load(bytes);
			throw e;
		}
		commit(null, null);
		Native.out(jsonOut, report(new JSONObject().put("pages", pages)));
	}

	/** json: find, replace, pages; replaces within the strings shown by Tj, TJ, ' and ". */
	void textReplace(JSONObject json, long jsonOut) throws Exception {
		String find = json.getString("find"), replace = json.getString("replace");
		int count = 0;
		for (int n : pages(json)) {
			PDPage page = doc.getPage(n - 1);
			List<Object> tokens = new PDFStreamParser(page).parse();
			List<Object> operands = new ArrayList<>();
			for (Object token : tokens) {
				if (!(token instanceof Operator)) {
					operands.add(token);
					continue;
				}
				if (List.of("Tj", "TJ", "'", "\"").contains(((Operator) token).getName())) {
					for (Object operand : operands) {
						for (Object s : operand instanceof COSArray ? ((COSArray) operand).toList() : List.of(operand)) {
							String text = s instanceof COSString ? ((COSString) s).getString() : "";
							if (!find.isEmpty() && text.contains(find)) {
								count += text.split(java.util.regex.Pattern.quote(find), -1).length - 1;
								((COSString) s).setValue(text.replace(find, replace).getBytes(StandardCharsets.ISO_8859_1));
							}
						}
					}
				}
				operands.clear();
			}
			PDStream contents = new PDStream(doc);
			try (OutputStream out = contents.createOutputStream(COSName.FLATE_DECODE)) {
				new ContentStreamWriter(out).writeTokens(tokens);
			}
			page.setContents(contents);
		}
		commit(null, null);
		Native.out(jsonOut, report(new JSONObject().put("replaced", count)));
	}

	/**
	 * A stand-in: no package checks print authorisations. The check passes when the policy lists the
	 * token among its "allowedTokens".
	 */
	void preLoadCheck(String token, JSONObject policy) {
		JSONArray allowed = policy.optJSONArray("allowedTokens");
		if (allowed == null || !allowed.toList().contains(token)) {
			throw new SecurityException("the print policy does not allow this print auth token");
		}
		report(new JSONObject().put("allowed", true));
	}

	/**
	 * json: signerName, reason, location, and certify (a certification signature). Without
	 * PreserveSignatures the document is rewritten first, which leaves earlier signatures invalid.
	 */
	void sign(JSONObject json, String baseDir, Native.Bytes bd) throws Exception {
		if (signer == null || signer.key == null) {
			throw new IllegalStateException("no signing certificate with a private key");
		}
		if (!b("PreserveSignatures")) {
			load(save());
		}
		PDSignature sig = new PDSignature();
		sig.setFilter(PDSignature.FILTER_ADOBE_PPKLITE);
		sig.setSubFilter(PDSignature.SUBFILTER_ADBE_PKCS7_DETACHED);
		sig.setName(json.optString("signerName", null));
		sig.setReason(json.optString("reason", null));
		sig.setLocation(json.optString("location", null));
		sig.setSignDate(Calendar.getInstance());
		if (json.optBoolean("certify")) {
			COSDictionary params = new COSDictionary();
			params.setItem(COSName.TYPE, COSName.getPDFName("TransformParams"));
			params.setInt(COSName.P, 2);
			params.setName(COSName.V, "1.2");
			COSDictionary ref = new COSDictionary();
			ref.setItem(COSName.TYPE, COSName.getPDFName("SigRef"));
			ref.setName("TransformMethod", "DocMDP");
			ref.setItem("TransformParams", params);
			sig.getCOSObject().setItem("Reference", new COSArray(List.of(ref)));
			COSDictionary perms = new COSDictionary();
			perms.setItem(COSName.DOCMDP, sig);
			doc.getDocumentCatalog().getCOSObject().setItem(COSName.PERMS, perms);
			doc.getDocumentCatalog().getCOSObject().setNeedToBeUpdated(true);
		}
		try (SignatureOptions options = new SignatureOptions()) {
			options.setPreferredSignatureSize(i("SigAllocateSize"));
			// Only signerName, reason, location and certify are read from json. The image from
			// SetSignatureJpeg always goes on page 1, at the place PDFVisibleSignDesigner picks by
			// default. The library instead takes the page and the appearance, such as position and
			// text lines, from this JSON.
			if (jpeg != null) {
				PDVisibleSigProperties visible = new PDVisibleSigProperties().visualSignEnabled(true).page(1)
					.setPdVisibleSignature(new PDVisibleSignDesigner(doc, new ByteArrayInputStream(jpeg), 1));
				visible.buildSignature();
				options.setVisualSignature(visible);
			}
			String alg = signer.cert.getPublicKey().getAlgorithm();
			doc.addSignature(sig, content -> {
				try {
					CMSSignedDataGenerator gen = new CMSSignedDataGenerator();
					// The digest is always SHA-256. Only the key algorithm comes from the
					// certificate, with "EC" mapped to ECDSA. The library also lets the JSON
					// choose the hash algorithm.
					gen.addSignerInfoGenerator(new JcaSignerInfoGeneratorBuilder(new JcaDigestCalculatorProviderBuilder().build())
						.build(new JcaContentSignerBuilder("SHA256with" + (alg.equals("EC") ? "ECDSA" : alg)).build(signer.key), signer.cert));
					gen.addCertificates(new JcaCertStore(List.of(signer.cert)));
					return gen.generate(new CMSProcessableByteArray(content.readAllBytes()), false).getEncoded("DER");
				} catch (Exception e) {
					throw new java.io.IOException(e);
				}
			}, options);
			commit(incremental(), baseDir, bd);
		}
	}

	byte[] incremental() throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		doc.saveIncremental(out);
		return out.toByteArray();
	}

	boolean certified() {
		COSDictionary perms = doc.getDocumentCatalog().getCOSObject().getCOSDictionary(COSName.PERMS);
		return perms != null && perms.containsKey(COSName.DOCMDP);
	}

	CMSSignedData cms(int index) throws Exception {
		return new CMSSignedData(info(doc.getSignatureDictionaries().get(index)));
	}

	/** The CMS structure in a signature's Contents, without the zeros that pad it. */
	static ContentInfo info(PDSignature sig) throws Exception {
		try (ASN1InputStream in = new ASN1InputStream(sig.getContents())) {
			return ContentInfo.getInstance(in.readObject());
		}
	}

	X509CertificateHolder signerCert(CMSSignedData cms) {
		SignerInformation si = cms.getSignerInfos().getSigners().iterator().next();
		return (X509CertificateHolder) cms.getCertificates().getMatches(si.getSID()).iterator().next();
	}

	void signerCert(int index, Native.Cert cert) throws Exception {
		cert.cert = new JcaX509CertificateConverter().getCertificate(signerCert(cms(index)));
		cert.key = null;
	}

	/** Fills json with what the signature says and whether the bytes it covers match it. */
	void verify(int index, long json) throws Exception {
		PDSignature sig = doc.getSignatureDictionaries().get(index);
		CMSSignedData cms = new CMSSignedData(new CMSProcessableByteArray(sig.getSignedContent(bytes)), info(sig));
		X509CertificateHolder cert = signerCert(cms);
		String problem = null;
		try {
			if (!cms.getSignerInfos().getSigners().iterator().next().verify(new JcaSimpleSignerInfoVerifierBuilder().build(cert))) {
				problem = "the signature does not match";
			}
		} catch (Exception e) {
			problem = e.getMessage();
		}
		int[] range = sig.getByteRange();
		JSONObject out = new JSONObject().put("valid", problem == null).put("signer", cert.getSubject().toString())
			.put("name", sig.getName()).put("reason", sig.getReason()).put("location", sig.getLocation())
			.put("coversWholeDocument", range[2] + range[3] == bytes.length);
		Native.out(json, report(out));
		if (problem != null) {
			throw new SecurityException("signature " + index + " is not valid: " + problem);
		}
	}

	JSONObject unsignedFields() {
		JSONArray names = new JSONArray();
		PDAcroForm form = doc.getDocumentCatalog().getAcroForm();
		for (PDField field : form != null ? form.getFieldTree() : List.<PDField>of()) {
			if (field instanceof PDSignatureField && ((PDSignatureField) field).getSignature() == null) {
				names.put(field.getFullyQualifiedName());
			}
		}
		return report(new JSONObject().put("fields", names));
	}

	/**
	 * Adds a DSS dictionary with the certificates of every signature, saved incrementally. Revocation
	 * data (CRLs, OCSP responses) can't be fetched here: this stand-in adds none.
	 */
	void addVerificationInfo(String baseDir) throws Exception {
		COSArray certs = new COSArray();
		for (int i = 0; i < doc.getSignatureDictionaries().size(); i++) {
			for (X509CertificateHolder cert : cms(i).getCertificates().getMatches(null)) {
				PDStream stream = new PDStream(doc, new ByteArrayInputStream(cert.getEncoded()));
				stream.getCOSObject().setNeedToBeUpdated(true);
				certs.add(stream);
			}
		}
		if (certs.size() == 0) {
			throw new IllegalStateException("the document has no signatures");
		}
		COSDictionary dss = new COSDictionary();
		dss.setItem(COSName.getPDFName("Certs"), certs);
		doc.getDocumentCatalog().getCOSObject().setItem(COSName.getPDFName("DSS"), dss);
		doc.getDocumentCatalog().getCOSObject().setNeedToBeUpdated(true);
		commit(incremental(), baseDir, null);
	}

	JSONObject dss() {
		COSDictionary dss = doc.getDocumentCatalog().getCOSObject().getCOSDictionary(COSName.getPDFName("DSS"));
		if (dss == null) {
			throw new IllegalStateException("the document has no DSS");
		}
		JSONObject out = new JSONObject();
		for (String key : new String[] {"Certs", "CRLs", "OCSPs"}) {
			COSArray a = dss.getCOSArray(COSName.getPDFName(key));
			out.put(key.toLowerCase(), a != null ? a.size() : 0);
		}
		return report(out);
	}
}
