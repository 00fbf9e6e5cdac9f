package com.elvatra;

import static org.junit.Assert.*;

import java.net.DatagramSocket;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class DnsTest {
	static Process dnsmasq;
	static String server;

	static int freePort() throws Exception {
		// Binding port 0 lets the system pick a port; try-with-resources closes the socket before
		// the number is used, leaving the port free for dnsmasq or for use as a nameserver with
		// nothing listening.
		try (DatagramSocket s = new DatagramSocket(0)) {
			return s.getLocalPort();
		}
	}

	@BeforeClass
	public static void startDnsmasq() throws Exception {
		int port = freePort();
		server = "127.0.0.1:" + port;
		// -k keeps dnsmasq in the foreground so destroy() can stop it; -C /dev/null, --no-resolv
		// and --no-hosts leave only the records given here, and --local=/test/ answers the test
		// domain locally, so an unknown name in it is reported as missing.
		dnsmasq = new ProcessBuilder("dnsmasq", "-k", "-C", "/dev/null", "--pid-file=", "--port=" + port,
			"--listen-address=127.0.0.1", "--bind-interfaces", "--no-resolv", "--no-hosts", "--local=/test/",
			"--address=/www.example.test/192.0.2.7", "--mx-host=www.example.test,mail.example.test,10",
			"--txt-record=www.example.test,hello dns").inheritIO().start();
		CkDns dns = dns(server, false);
		// Up to 50 tries 100 ms apart, about 5 seconds, until an A query succeeds; if it never
		// does, setup goes on and the tests fail on their own.
		for (int i = 0; i < 50 && !dns.Query("www.example.test", "A", new CkJsonObject()); i++) {
			Thread.sleep(100);
		}
	}

	@AfterClass
	public static void stopDnsmasq() {
		dnsmasq.destroy();
	}

	static CkDns dns(String ns, boolean ignoreFailures) {
		CkDns dns = new CkDns();
		dns.put_MaxWaitMs(1000);
		dns.AddNameserver(ns, ignoreFailures);
		return dns;
	}

	@Test
	public void managesTheNameserverList() {
		CkDns dns = dns("127.0.0.1", false);
		// A second nameserver goes to index 1; the first keeps the text it was given, with no port
		// added.
		dns.AddNameserver("127.0.0.2:53", true);
		assertEquals(2, dns.get_NumNameservers());
		assertEquals("127.0.0.2:53", dns.nameserver(1));
		CkString str = new CkString();
		assertTrue(dns.GetNameserver(0, str));
		assertEquals("127.0.0.1", str.getString());
		// Index 2 is past the end, so the CkString form returns false and the String form returns
		// null.
		assertFalse(dns.GetNameserver(2, str));
		assertNull(dns.getNameserver(2));
		dns.RemoveNameserver("127.0.0.1");
		// Removing the entry at index 0 moves the remaining one to index 0.
		assertEquals("127.0.0.2:53", dns.getNameserver(0));
		dns.RemoveAllNameservers();
		assertEquals(0, dns.get_NumNameservers());
		dns.AddDefaultNameservers();
		assertTrue(dns.get_LastMethodSuccess());
	}

	@Test
	public void queriesRecordsSynchronouslyAndThroughATask() throws Exception {
		// The first nameserver has nothing listening but was added with ignoreFailures true, so
		// the query still succeeds through the real server.
		CkDns dns = dns("127.0.0.1:" + freePort(), true);
		dns.AddNameserver(server, false);
		CkJsonObject json = new CkJsonObject();
		assertTrue(dns.lastErrorText(), dns.Query("www.example.test", "A,MX,TXT", json));
		org.json.JSONObject records = new org.json.JSONObject(json.emit()).getJSONObject("records");
		// Record types come back under lowercase keys, MX as priority and host with a trailing
		// dot, and TXT with its quotes kept.
		assertEquals("[\"192.0.2.7\"]", records.get("a").toString());
		assertEquals("[\"10 mail.example.test.\"]", records.get("mx").toString());
		assertEquals("[\"\\\"hello dns\\\"\"]", records.get("txt").toString());
		CkTask task = dns.QueryAsync("www.example.test", "MX", json);
		task.Run();
		task.Wait(5000);
		assertTrue(task.GetResultBool());
		assertTrue(json.emit().contains("mail.example.test"));
	}

	@Test
	public void failuresGiveAnErrorText() throws Exception {
		CkDns dns = dns(server, false);
		assertFalse(dns.Query("nowhere.example.test", "A", new CkJsonObject()));
		assertTrue(dns.lastErrorText(), dns.lastErrorText().contains("no such name"));
		// Here the dead nameserver is added with ignoreFailures false, and the query fails even
		// though the real server follows it in the list.
		CkDns dead = dns("127.0.0.1:" + freePort(), false);
		dead.AddNameserver(server, false);
		assertFalse(dead.Query("www.example.test", "A", new CkJsonObject()));
		assertFalse(dead.lastErrorText().isEmpty());
	}
}
