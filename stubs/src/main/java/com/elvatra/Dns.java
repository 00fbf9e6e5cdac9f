/*
 * Part of the stand-in for the native library: the state and the queries of a CkDns. Queries go to
 * the JDK's own DNS provider (JNDI, dns://host:port), to the listed nameservers in order.
 */
package com.elvatra;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Hashtable;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.naming.Context;
import javax.naming.NameNotFoundException;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.directory.Attribute;
import javax.naming.directory.DirContext;
import javax.naming.directory.InitialDirContext;

import org.json.JSONArray;
import org.json.JSONObject;

class Dns extends Native.Obj {
	/** Each entry: the nameserver (host or host:port) and whether its failures are skipped. */
	final List<Object[]> servers = new CopyOnWriteArrayList<>();

	static Dns of(long h) {
		return Native.of(h);
	}

	void addDefaults() throws Exception {
		for (String line : Files.readAllLines(Path.of("/etc/resolv.conf"))) {
			String[] f = line.trim().split("\\s+");
			if (f.length > 1 && f[0].equals("nameserver")) {
				servers.add(new Object[] {f[1], false});
			}
		}
	}

	String get(int index) {
		return (String) servers.get(index)[0];
	}

	JSONObject query(String hostname, String recordTypes, int maxWaitMs) throws Exception {
		if (servers.isEmpty()) {
			throw new IllegalStateException("no nameservers");
		}
		NamingException failure = null;
		for (Object[] server : servers) {
			try {
				return query((String) server[0], hostname, recordTypes.split("\\s*,\\s*"), maxWaitMs > 0 ? maxWaitMs : 5000);
			} catch (NameNotFoundException e) {
				throw new NameNotFoundException(hostname + ": no such name at " + server[0]);
			} catch (NamingException e) {
				if (!(Boolean) server[1]) {
					throw e;
				}
				failure = e;
			}
		}
		throw failure;
	}

	private static JSONObject query(String server, String hostname, String[] types, int maxWaitMs) throws NamingException {
		Hashtable<String, String> env = new Hashtable<>();
		env.put(Context.INITIAL_CONTEXT_FACTORY, "com.sun.jndi.dns.DnsContextFactory");
		env.put(Context.PROVIDER_URL, "dns://" + server);
		env.put("com.sun.jndi.dns.timeout.initial", String.valueOf(maxWaitMs));
		env.put("com.sun.jndi.dns.timeout.retries", "1");
		DirContext ctx = new InitialDirContext(env);
		try {
			JSONObject records = new JSONObject();
			for (String type : types) {
				Attribute a = ctx.getAttributes(hostname, new String[] {type}).get(type);
				JSONArray values = new JSONArray();
				for (NamingEnumeration<?> v = a != null ? a.getAll() : null; v != null && v.hasMore();) {
					values.put(v.next().toString());
				}
				records.put(type.toLowerCase(), values);
			}
			return new JSONObject().put("nameserver", server).put("records", records);
		} finally {
			ctx.close();
		}
	}
}
