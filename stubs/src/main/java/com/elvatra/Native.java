/*
 * Part of the stand-in for the native library that the com.elvatra wrappers were written for: the
 * Java-side state behind the handles that chilkatJNI hands out. A handle is a key into one table;
 * new_X adds an object, delete_X removes it. Obj holds the stored properties of a wrapped object,
 * and act runs an action, setting LastMethodSuccess and, on failure, LastErrorText.
 */
package com.elvatra;

import java.io.FileInputStream;
import java.io.FileReader;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.cert.X509Certificate;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.BooleanSupplier;

import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;
import org.bouncycastle.openssl.PEMKeyPair;
import org.bouncycastle.openssl.PEMParser;
import org.bouncycastle.openssl.jcajce.JcaPEMKeyConverter;
import org.json.JSONObject;

class Native {
	static final Map<Long, Object> handles = new ConcurrentHashMap<>();
	private static final AtomicLong next = new AtomicLong();

	interface Act {
		void run() throws Exception;
	}

	interface Get<T> {
		T run() throws Exception;
	}

	static class Obj {
		final Map<String, Object> p = Collections.synchronizedMap(new HashMap<>(Map.of("Version", "1.0.0 stand-in")));

		String s(String name) {
			return (String) p.getOrDefault(name, "");
		}

		int i(String name) {
			return (Integer) p.getOrDefault(name, 0);
		}

		boolean b(String name) {
			return (Boolean) p.getOrDefault(name, false);
		}

		/** Told the reason when an action fails. */
		void failed(String reason) {
		}
	}

	static class Bytes {
		byte[] b = {};
	}

	/** A certificate with its private key, or a private key alone. */
	static class Cert {
		X509Certificate cert;
		PrivateKey key;
	}

	/** A deferred synchronous call that run starts on a background thread. */
	static class Task {
		final BooleanSupplier call;
		Thread thread;
		volatile boolean result;

		Task(BooleanSupplier call) {
			this.call = call;
		}

		synchronized boolean run() {
			if (call == null || thread != null) {
				return false;
			}
			thread = new Thread(() -> result = call.getAsBoolean());
			thread.setDaemon(true);
			thread.start();
			return true;
		}

		/** Whether the call has finished within maxWaitMs; false for a task never run. */
		boolean await(int maxWaitMs) {
			try {
				if (thread != null) {
					thread.join(maxWaitMs);
				}
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
			return thread != null && !thread.isAlive();
		}
	}

	static long add(Object o) {
		long h = next.incrementAndGet();
		handles.put(h, o);
		return h;
	}

	@SuppressWarnings("unchecked")
	static <T> T of(long h) {
		return (T) handles.get(h);
	}

	static String s(long h, String name) {
		return ((Obj) of(h)).s(name);
	}

	static int i(long h, String name) {
		return ((Obj) of(h)).i(name);
	}

	static boolean b(long h, String name) {
		return ((Obj) of(h)).b(name);
	}

	static void set(long h, String name, Object value) {
		((Obj) of(h)).p.put(name, value);
	}

	static JSONObject json(long h) {
		return of(h);
	}

	static byte[] bytes(long h) {
		return ((Bytes) of(h)).b;
	}

	static String text(long h) {
		return of(h).toString();
	}

	/** Fills a CkString or CkStringBuilder; a missing one (handle 0) is left alone. */
	static void out(long h, String value) {
		StringBuilder sb = of(h);
		if (sb != null) {
			sb.setLength(0);
			sb.append(value);
		}
	}

	static void out(long h, byte[] value) {
		((Bytes) of(h)).b = value;
	}

	/** Replaces the content of a caller's CkStringTable. */
	static void out(long h, Collection<?> items) {
		List<String> table = of(h);
		table.clear();
		items.forEach(item -> table.add(String.valueOf(item)));
	}

	/** Replaces the content of a caller's CkJsonObject. */
	static void out(long h, JSONObject value) {
		JSONObject dst = json(h);
		dst.keySet().clear();
		value.keySet().forEach(k -> dst.put(k, value.get(k)));
	}

	static String xml(long h) {
		return "<error>" + escape(s(h, "LastErrorText")) + "</error>";
	}

	static String html(long h) {
		return "<pre>" + escape(s(h, "LastErrorText")) + "</pre>";
	}

	private static String escape(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	static boolean act(long h, Act action) {
		try {
			action.run();
			set(h, "LastErrorText", "");
			set(h, "LastMethodSuccess", true);
			return true;
		} catch (Exception e) {
			String reason = e.getMessage() != null ? e.getMessage() : e.toString();
			((Obj) of(h)).failed(reason);
			set(h, "LastErrorText", reason);
			set(h, "LastMethodSuccess", false);
			return false;
		}
	}

	/** An action that gives a value: failed when it fails. */
	@SuppressWarnings("unchecked")
	static <T> T get(long h, Get<T> action, T failed) {
		Object[] r = {failed};
		act(h, () -> r[0] = action.run());
		return (T) r[0];
	}

	static long task(BooleanSupplier call) {
		return add(new Task(call));
	}

	static boolean plain(Act action) {
		try {
			action.run();
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	static void loadPfx(Cert c, String path, String password) throws Exception {
		KeyStore ks = KeyStore.getInstance("PKCS12");
		try (FileInputStream in = new FileInputStream(path)) {
			ks.load(in, password.toCharArray());
		}
		String alias = ks.aliases().nextElement();
		c.cert = (X509Certificate) ks.getCertificate(alias);
		c.key = (PrivateKey) ks.getKey(alias, password.toCharArray());
	}

	static void loadPem(Cert c, String path) throws Exception {
		try (PEMParser parser = new PEMParser(new FileReader(path))) {
			Object o = parser.readObject();
			JcaPEMKeyConverter conv = new JcaPEMKeyConverter();
			c.key = o instanceof PEMKeyPair ? conv.getKeyPair((PEMKeyPair) o).getPrivate() : conv.getPrivateKey((PrivateKeyInfo) o);
		}
	}
}
