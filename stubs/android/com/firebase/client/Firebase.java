// Stand-in for the Firebase Android client's Firebase reference (com.firebase.client). The real
// client needs Google's server, which can't be had here; this one writes to the in-process tree kept
// by Query and holds only the members the app calls.
package com.firebase.client;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;

/** A location in a database: database = the URL's host (lowercased), path = the URL's path. */
public class Firebase extends Query {

	public interface CompletionListener {
		void onComplete(FirebaseError error, Firebase firebase);
	}

	/** Push keys: 8 characters of time, 4 of a per-millisecond sequence, 8 random. */
	private static final String PUSH_CHARS =
			"-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";
	private static final Random RANDOM = new Random();
	private static long lastPushTime;
	private static int pushSequence;

	public Firebase(String url) {
		super(hostOf(url), Query.split(pathOf(url)), 0);
	}

	private Firebase(String host, List<String> path) {
		super(host, path, 0);
	}

	/**
	 * Any segment is accepted, unlike the real client, which throws when a key contains '.', '#',
	 * '$', '[' or ']'.
	 */
	public Firebase child(String pathString) {
		List<String> childPath = new ArrayList<String>(path);
		childPath.addAll(Query.split(pathString));
		return new Firebase(host, childPath);
	}

	/** A new child whose key sorts after every key pushed before it in this process. */
	public Firebase push() {
		return child(nextPushKey());
	}

	public void setValue(Object value) {
		setValue(value, null);
	}

	/**
	 * The listener is always told of success with a null error, whereas the real client passes a
	 * FirebaseError when the server rejects the write.
	 */
	public void setValue(Object value, final CompletionListener listener) {
		Query.write(host, path, normalize(value));
		if (listener != null) {
			Query.post(new Runnable() {
				@Override
				public void run() {
					listener.onComplete(null, Firebase.this);
				}
			});
		}
	}

	private static String afterScheme(String url) {
		int scheme = url.indexOf("://");
		return scheme < 0 ? url : url.substring(scheme + 3);
	}

	private static String hostOf(String url) {
		String rest = afterScheme(url);
		int slash = rest.indexOf('/');
		return (slash < 0 ? rest : rest.substring(0, slash)).toLowerCase(Locale.ROOT);
	}

	private static String pathOf(String url) {
		String rest = afterScheme(url);
		int slash = rest.indexOf('/');
		return slash < 0 ? "" : rest.substring(slash);
	}

	private static synchronized String nextPushKey() {
		long now = Math.max(System.currentTimeMillis(), lastPushTime);
		pushSequence = now == lastPushTime ? pushSequence + 1 : 0;
		lastPushTime = now;
		StringBuilder key = new StringBuilder();
		appendDigits(key, now, 8);
		appendDigits(key, pushSequence, 4);
		for (int i = 0; i < 8; i++) {
			key.append(PUSH_CHARS.charAt(RANDOM.nextInt(64)));
		}
		return key.toString();
	}

	/** count base-64 digits, most significant first; PUSH_CHARS is in ASCII order. */
	private static void appendDigits(StringBuilder out, long n, int count) {
		char[] digits = new char[count];
		for (int i = count - 1; i >= 0; i--) {
			digits[i] = PUSH_CHARS.charAt((int) (n % 64));
			n /= 64;
		}
		out.append(digits);
	}

	/**
	 * What is stored: String, Boolean, Long, Double, or a TreeMap of non-empty children; null for
	 * nothing. Other objects (beans) are first mapped to a Map by their fields.
	 */
	private static Object normalize(Object value) {
		if (value == null || value instanceof String || value instanceof Boolean
				|| value instanceof Long || value instanceof Double) {
			return value;
		}
		if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
			return ((Number) value).longValue();
		}
		if (value instanceof Float) {
			return ((Float) value).doubleValue();
		}
		if (value instanceof Number) {
			Number n = (Number) value;
			return n.doubleValue() == n.longValue() ? (Object) n.longValue() : (Object) n.doubleValue();
		}
		if (value instanceof Map) {
			TreeMap<String, Object> node = new TreeMap<String, Object>();
			for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
				Object child = normalize(e.getValue());
				if (child != null) {
					node.put(String.valueOf(e.getKey()), child);
				}
			}
			return node.isEmpty() ? null : node;
		}
		if (value instanceof Collection) {
			TreeMap<String, Object> node = new TreeMap<String, Object>();
			int i = 0;
			for (Object item : (Collection<?>) value) {
				Object child = normalize(item);
				if (child != null) {
					node.put(String.valueOf(i), child);
				}
				i++;
			}
			return node.isEmpty() ? null : node;
		}
		return normalize(DataSnapshot.MAPPER.convertValue(value, Map.class));
	}
}
