/*
 * Exercises the com.elvatra wrappers through the handle table in Native, where each wrapper's long
 * handle (from getCPtr) keys its object. The tests check what that table holds before and after
 * delete or swigRelease, and that property setters and getters read back the same value. They also
 * check that an async call starts only once its task is run, and that the JSON, string builder and
 * binary data wrappers carry data in and out.
 */
package com.elvatra;

import static org.junit.Assert.*;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Test;

public class WrapperTest {

	@Test
	public void deleteIsIdempotentAndReleaseHandsTheHandleOn() {
		CkPdf pdf = new CkPdf();
		long h = CkPdf.getCPtr(pdf);
		assertNotNull(Native.handles.get(h));
		pdf.delete();
		assertNull(Native.handles.get(h));
		// A second delete and a finalize after it must not throw, and the wrapper's pointer stays
		// 0 once deleted.
		pdf.delete();
		pdf.finalize();
		assertEquals(0, CkPdf.getCPtr(pdf));

		CkDns dns = new CkDns();
		h = CkDns.getCPtr(dns);
		// swigRelease returns the handle without deleting its object, so the entry stays in the
		// table until delete_CkDns is called at the end.
		assertEquals(h, CkDns.swigRelease(dns));
		assertNotNull(Native.handles.get(h));
		try {
			// A wrapper built with false as its second argument does not own the handle, and
			// releasing it is expected to throw.
			CkDns.swigRelease(new CkDns(h, false));
			fail();
		} catch (RuntimeException expected) {
		}
		chilkatJNI.delete_CkDns(h);
	}

	@Test
	public void propertiesAreStoredAndReadBackInBothForms() {
		CkString str = new CkString();
		CkDns dns = new CkDns();
		dns.put_UncommonOptions("a");
		dns.put_MaxWaitMs(1234);
		dns.get_UncommonOptions(str);
		assertEquals("a", str.getString());
		assertEquals(1234, dns.get_MaxWaitMs());
		CkFormats formats = new CkFormats();
		formats.put_DebugLogFilePath("b");
		formats.get_DebugLogFilePath(str);
		assertEquals("b", str.getString());
		assertEquals("b", formats.debugLogFilePath());
		CkPdf pdf = new CkPdf();
		pdf.put_UserPassword("c");
		pdf.put_PreserveSignatures(true);
		assertEquals("c", pdf.userPassword());
		assertTrue(pdf.get_PreserveSignatures());
		// The version is read both into a CkString and as a returned String, and the two must
		// match.
		pdf.get_Version(str);
		assertEquals(pdf.version(), str.getString());
	}

	@Test
	public void eventCallbackIsHeld() {
		CkBaseProgress cb = new CkBaseProgress();
		CkPdf pdf = new CkPdf();
		pdf.put_EventCallbackObject(cb);
		// The property map behind the handle must hold the very same callback instance.
		assertSame(cb, ((Native.Obj) Native.of(CkPdf.getCPtr(pdf))).p.get("EventCallbackObject"));
	}

	@Test
	public void taskRunsTheCallInTheBackground() {
		CkDns dns = new CkDns();
		CkJsonObject json = new CkJsonObject();
		CkTask task = dns.QueryAsync("example.test", "A", json);
		// QueryAsync only builds the task, so Wait times out until Run starts it.
		assertFalse(task.Wait(10));
		assertTrue(task.Run());
		assertTrue(task.Wait(5000));
		// The query is expected to fail, and the failure is recorded on dns itself, in
		// LastMethodSuccess and the error text.
		assertFalse(task.GetResultBool());
		assertFalse(dns.get_LastMethodSuccess());
		assertFalse(dns.lastErrorText().isEmpty());
		assertEquals("<error>" + dns.lastErrorText() + "</error>", dns.lastErrorXml());
	}

	@Test
	public void supportWrappersCarryDataInAndOut() throws Exception {
		CkJsonObject json = new CkJsonObject();
		assertTrue(json.Load("{\"a\":1}"));
		assertFalse(json.Load("{"));
		// The malformed load on the line before returned false and left the earlier content in
		// place.
		assertEquals("{\"a\":1}", json.emit());
		CkStringBuilder sb = new CkStringBuilder();
		sb.Append("x");
		sb.Append("y");
		assertEquals("xy", sb.getAsString());
		Path dir = Files.createTempDirectory("bd");
		Files.write(dir.resolve("in"), new byte[] {1, 2});
		CkBinData bd = new CkBinData();
		// A missing file gives false instead of an exception.
		assertFalse(bd.LoadFile(dir + "/missing"));
		assertTrue(bd.LoadFile(dir + "/in"));
		assertTrue(bd.WriteFile(dir + "/out"));
		assertArrayEquals(new byte[] {1, 2}, Files.readAllBytes(dir.resolve("out")));
	}
}
