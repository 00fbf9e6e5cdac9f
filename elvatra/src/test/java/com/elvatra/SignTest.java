/*
 * Each test builds a one-page PDF with an AcroForm holding one empty signature field, "Approval",
 * loads it, and loads a certificate and key from signer.p12. opts gives the signer name and reason
 * shared by most signing calls. valid() verifies one signature and checks that the returned flag
 * matches the "valid" field written to the shared json object. The tests cover signing to a file,
 * to bytes, in place and through a task, plus preserved and broken signatures, certification and
 * verification info, and encryption for a certificate.
 */
package com.elvatra;

import static org.junit.Assert.*;

import java.awt.image.BufferedImage;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.imageio.ImageIO;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.interactive.form.PDAcroForm;
import org.apache.pdfbox.pdmodel.interactive.form.PDSignatureField;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;

public class SignTest {
	static final String RES = "src/test/resources/";
	Path dir;
	CkPdf pdf = new CkPdf();
	CkCert cert = new CkCert();
	CkJsonObject json = new CkJsonObject();
	CkJsonObject opts = PdfTest.json("{\"signerName\":\"Tester\",\"reason\":\"approve\"}");

	@Before
	public void makePdf() throws Exception {
		dir = Files.createTempDirectory("sign");
		try (PDDocument d = new PDDocument()) {
			d.addPage(new PDPage());
			PDAcroForm form = new PDAcroForm(d);
			d.getDocumentCatalog().setAcroForm(form);
			PDSignatureField field = new PDSignatureField(form);
			field.setPartialName("Approval");
			form.getFields().add(field);
			d.save(dir + "/in.pdf");
		}
		assertTrue(pdf.LoadFile(dir + "/in.pdf"));
		assertTrue(cert.LoadPfxFile(RES + "signer.p12", "secret"));
	}

	boolean valid(CkPdf pdf, int index) {
		boolean valid = pdf.VerifySignature(index, json);
		// VerifySignature overwrites the shared json, which later asserts read for details such as
		// the signer name.
		assertEquals(valid, new JSONObject(json.emit()).getBoolean("valid"));
		return valid;
	}

	@Test
	public void signsWithEitherWayOfSettingTheCertificate() throws Exception {
		// With no certificate set, signing fails with this error text.
		assertFalse(pdf.SignPdf2(opts));
		assertTrue(pdf.lastErrorText().contains("no signing certificate"));
		assertTrue(pdf.SetSigningCert(cert));
		assertTrue(pdf.SignPdf(opts, dir + "/a.pdf"));
		// SignPdf writes the signed result to a.pdf and leaves the loaded document with no
		// signatures.
		assertEquals(0, pdf.get_NumSignatures());
		CkPdf signed = new CkPdf();
		assertTrue(signed.LoadFile(dir + "/a.pdf") && valid(signed, 0));
		// The signer name in the verification data comes from opts.
		assertEquals("Tester", new JSONObject(json.emit()).getString("name"));
		CkCert signer = new CkCert();
		assertTrue(signed.GetSignerCert(0, signer));
		assertEquals("CN=Test Signer,O=Elvatra Tests", signer.subjectDN());
		CkBinData bd = new CkBinData();
		assertTrue(signed.GetSignatureContent(0, bd) && bd.WriteFile(dir + "/sig.p7s"));
		// There is only one signature, so index 1 has no content.
		assertFalse(signed.GetSignatureContent(1, bd));

		CkPrivateKey key = new CkPrivateKey();
		assertTrue(key.LoadPemFile(RES + "signer.pem"));
		// The certificate read back from the signature, paired with the PEM key, is the second way
		// to set the signer.
		assertTrue(pdf.SetSigningCert2(signer, key));
		BufferedImage img = new BufferedImage(40, 20, BufferedImage.TYPE_INT_RGB);
		ImageIO.write(img, "jpg", dir.resolve("sig.jpg").toFile());
		// bd is reused: it now holds a 40x20 JPEG for the signature image, and SignPdfBd then
		// fills it with the signed PDF.
		assertTrue(bd.LoadFile(dir + "/sig.jpg") && pdf.SetSignatureJpeg(bd));
		pdf.put_SigAllocateSize(20000);
		assertTrue(pdf.SignPdfBd(opts, bd));
		assertTrue(signed.LoadBd(bd) && valid(signed, 0));
		assertTrue(pdf.SignPdf2(opts));
		// SignPdf2 signs the loaded document in place, so its count becomes 1.
		assertEquals(1, pdf.get_NumSignatures());
		assertTrue(pdf.WriteBd(bd) && signed.LoadBd(bd) && valid(signed, 0));
	}

	@Test
	public void preservedSignaturesStayValid() {
		pdf.SetSigningCert(cert);
		pdf.put_PreserveSignatures(true);
		// With PreserveSignatures on, two in-place signatures leave indexes 0 and 1 both valid.
		assertTrue(pdf.SignPdf2(opts) && pdf.SignPdf2(opts));
		assertTrue(valid(pdf, 0) && valid(pdf, 1));
		pdf.put_PreserveSignatures(false);
		assertTrue(pdf.SignPdf2(opts));
		// With it off, a third signing makes signature 0 invalid while the new signature at index
		// 2 verifies.
		assertFalse(valid(pdf, 0));
		assertTrue(valid(pdf, 2));
	}

	@Test
	public void changedBytesMakeTheSignatureInvalid() throws Exception {
		pdf.SetSigningCert(cert);
		assertTrue(pdf.SignPdf(opts, dir + "/a.pdf"));
		try (RandomAccessFile f = new RandomAccessFile(dir + "/a.pdf", "rw")) {
			f.seek(10);
			// A single byte near the start of the file changes; the file still loads, but
			// verification fails and the error text says "not valid".
			f.write('X');
		}
		CkPdf signed = new CkPdf();
		assertTrue(signed.LoadFile(dir + "/a.pdf"));
		assertFalse(valid(signed, 0));
		assertTrue(signed.lastErrorText().contains("not valid"));
	}

	@Test
	public void certificationUnsignedFieldsAndVerificationInfo() {
		pdf.SetSigningCert(cert);
		pdf.put_PreserveSignatures(true);
		assertFalse(pdf.get_HasCertificationSig());
		assertTrue(pdf.GetUnsignedSigFields(json));
		assertEquals("[\"Approval\"]", new JSONObject(json.emit()).get("fields").toString());
		// Before any signature there is no DSS, and adding verification info fails.
		assertFalse(pdf.GetDss(json));
		assertFalse(pdf.AddVerificationInfo2(json));
		// "certify": true makes the in-place signature a certification signature.
		assertTrue(pdf.SignPdf2(PdfTest.json("{\"certify\":true}")));
		assertTrue(pdf.get_HasCertificationSig());
		pdf.SetHttpObj(new CkHttp());
		assertTrue(pdf.AddVerificationInfo2(json));
		assertTrue(pdf.GetDss(json));
		// After an HTTP object is set, verification info is added and the DSS holds one
		// certificate, and signature 0 still verifies.
		assertEquals(1, new JSONObject(json.emit()).getInt("certs"));
		assertTrue(valid(pdf, 0));
	}

	@Test
	public void encryptedForACertificateOpensOnlyWithIt() {
		assertTrue(pdf.AddEncryptCert(cert));
		assertTrue(pdf.WriteFile(dir + "/enc.pdf"));
		CkPdf other = new CkPdf();
		// The file encrypted for cert only opens after that certificate is set for decryption, and
		// its signed copy needs the same certificate.
		assertFalse(other.LoadFile(dir + "/enc.pdf"));
		assertTrue(other.SetDecryptCert(cert));
		assertTrue(other.LoadFile(dir + "/enc.pdf") && other.SetSigningCert(cert) && other.SignPdf(opts, dir + "/signed.pdf"));
		CkPdf signed = new CkPdf();
		assertTrue(signed.SetDecryptCert(cert) && signed.LoadFile(dir + "/signed.pdf") && valid(signed, 0));
		pdf.ClearEncryptCerts();
		// After ClearEncryptCerts the document is written unencrypted and opens with no
		// certificate.
		assertTrue(pdf.WriteFile(dir + "/plain.pdf"));
		assertTrue(new CkPdf().LoadFile(dir + "/plain.pdf"));
		assertTrue(pdf.Protection("", PdfTest.json("{\"userPassword\":\"u\"}"), json) && pdf.WriteFile(dir + "/pw.pdf"));
		CkPdf locked = new CkPdf();
		locked.put_UserPassword("u");
		// A document opened with a user password can also be signed in place and verified.
		assertTrue(locked.LoadFile(dir + "/pw.pdf") && locked.SetSigningCert(cert) && locked.SignPdf2(opts) && valid(locked, 0));
	}

	@Test
	public void signsThroughATask() {
		pdf.SetSigningCert(cert);
		CkBinData bd = new CkBinData();
		CkTask task = pdf.SignPdfBdAsync(opts, bd);
		// The signed bytes are in bd only after Run, a Wait of up to 10 seconds and a true result.
		assertTrue(task.Run() && task.Wait(10000) && task.GetResultBool());
		CkPdf signed = new CkPdf();
		assertTrue(signed.LoadBd(bd) && valid(signed, 0));
	}
}
