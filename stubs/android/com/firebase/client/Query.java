// Stand-in for the Firebase Android client's Query (com.firebase.client). The real client needs
// Google's server, which can't be had here; this one keeps each database in memory in this process
// and holds only the members the app calls.
package com.firebase.client;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * A location in a database, optionally limited to its last n children (in key order).
 *
 * Data: one tree per database (URL host), for the life of the process. A node is a TreeMap of
 * key to child; a leaf is a String, Long, Double or Boolean; an absent or empty node is null.
 * Maps in the tree are never changed once stored: a write copies the maps on its path. All access
 * holds LOCK. Every callback is posted to the main looper.
 */
public class Query {

	static final Object LOCK = new Object();
	private static final Map<String, Db> DATABASES = new HashMap<String, Db>();

	private static class Db {
		Object root;
		final List<Reg> regs = new ArrayList<Reg>();
	}

	/** One added listener. last is what it was last told: the (limited) value, or the children. */
	private static class Reg {
		final List<String> path;
		final int limit;
		final ValueEventListener valueListener;
		final ChildEventListener childListener;
		final boolean once;
		volatile boolean active = true;
		Object last;

		Reg(List<String> path, int limit, ValueEventListener valueListener,
				ChildEventListener childListener, boolean once) {
			this.path = path;
			this.limit = limit;
			this.valueListener = valueListener;
			this.childListener = childListener;
			this.once = once;
		}
	}

	final String host;
	final List<String> path;
	private final int limit;

	Query(String host, List<String> path, int limit) {
		this.host = host;
		this.path = Collections.unmodifiableList(new ArrayList<String>(path));
		this.limit = limit;
	}

	public ValueEventListener addValueEventListener(ValueEventListener listener) {
		register(new Reg(path, limit, listener, null, false));
		return listener;
	}

	public void addListenerForSingleValueEvent(ValueEventListener listener) {
		register(new Reg(path, limit, listener, null, true));
	}

	public ChildEventListener addChildEventListener(ChildEventListener listener) {
		register(new Reg(path, limit, null, listener, false));
		return listener;
	}

	public Query limit(int n) {
		if (n <= 0) {
			throw new IllegalArgumentException("limit must be positive");
		}
		return new Query(host, path, n);
	}

	/** Removes the listener from this location (whatever limit it was added with). */
	public void removeEventListener(ValueEventListener listener) {
		remove(listener);
	}

	public void removeEventListener(ChildEventListener listener) {
		remove(listener);
	}

	/**
	 * No listener is ever sent onCancelled here, unlike the real client, which calls it when the
	 * server denies the read.
	 */
	private void register(Reg reg) {
		synchronized (LOCK) {
			Db db = db(host);
			reg.last = view(db.root, reg);
			db.regs.add(reg);
			if (reg.valueListener != null) {
				postValue(db, reg, reg.last);
			} else {
				postChildEvents(reg, new TreeMap<String, Object>(), reg.last);
			}
		}
	}

	private void remove(Object listener) {
		synchronized (LOCK) {
			Iterator<Reg> it = db(host).regs.iterator();
			while (it.hasNext()) {
				Reg reg = it.next();
				if ((reg.valueListener == listener || reg.childListener == listener)
						&& reg.path.equals(path)) {
					reg.active = false;
					it.remove();
				}
			}
		}
	}

	/** Stores value (already normalized; null removes) at path and tells the listeners it touches. */
	static void write(String host, List<String> path, Object value) {
		synchronized (LOCK) {
			Db db = db(host);
			db.root = put(db.root, path, 0, value);
			for (Reg reg : db.regs) {
				if (reg.once || !reg.active || !related(reg.path, path)) {
					continue;
				}
				Object before = reg.last;
				Object now = view(db.root, reg);
				reg.last = now;
				if (reg.valueListener != null) {
					if (before == null ? now != null : !before.equals(now)) {
						postValue(db, reg, now);
					}
				} else {
					postChildEvents(reg, before, now);
				}
			}
		}
	}

	static void post(Runnable r) {
		new Handler(Looper.getMainLooper()).post(r);
	}

	private static void postValue(final Db db, final Reg reg, Object value) {
		final DataSnapshot snapshot = new DataSnapshot(name(reg.path), value);
		post(new Runnable() {
			@Override
			public void run() {
				synchronized (LOCK) {
					if (!reg.active) {
						return;
					}
					if (reg.once) {
						reg.active = false;
						db.regs.remove(reg);
					}
				}
				reg.valueListener.onDataChange(snapshot);
			}
		});
	}

	/** Removed children first, then added and changed ones in key order. */
	@SuppressWarnings("unchecked")
	private static void postChildEvents(final Reg reg, Object beforeChildren, Object nowChildren) {
		TreeMap<String, Object> before = (TreeMap<String, Object>) beforeChildren;
		TreeMap<String, Object> now = (TreeMap<String, Object>) nowChildren;
		for (Map.Entry<String, Object> e : before.entrySet()) {
			if (!now.containsKey(e.getKey())) {
				final DataSnapshot snapshot = new DataSnapshot(e.getKey(), e.getValue());
				post(new Runnable() {
					@Override
					public void run() {
						if (reg.active) {
							reg.childListener.onChildRemoved(snapshot);
						}
					}
				});
			}
		}
		String previous = null;
		for (Map.Entry<String, Object> e : now.entrySet()) {
			Object old = before.get(e.getKey());
			if (!e.getValue().equals(old)) {
				final boolean added = old == null;
				final DataSnapshot snapshot = new DataSnapshot(e.getKey(), e.getValue());
				final String previousName = previous;
				post(new Runnable() {
					@Override
					public void run() {
						if (!reg.active) {
							return;
						}
						if (added) {
							reg.childListener.onChildAdded(snapshot, previousName);
						} else {
							reg.childListener.onChildChanged(snapshot, previousName);
						}
					}
				});
			}
			previous = e.getKey();
		}
	}

	/** What the listener sees now: the value at its path, cut to the last limit children. */
	@SuppressWarnings("unchecked")
	private static Object view(Object root, Reg reg) {
		Object value = get(root, reg.path);
		if (reg.limit > 0 && value instanceof TreeMap
				&& ((TreeMap<String, Object>) value).size() > reg.limit) {
			TreeMap<String, Object> all = (TreeMap<String, Object>) value;
			// The last n keys are taken in string order; the real client sorts integer-like keys
			// numerically, so its window can hold other children.
			Iterator<String> keys = all.descendingKeySet().iterator();
			String first = null;
			for (int i = 0; i < reg.limit; i++) {
				first = keys.next();
			}
			value = new TreeMap<String, Object>(all.tailMap(first, true));
		}
		if (reg.childListener != null && !(value instanceof TreeMap)) {
			value = new TreeMap<String, Object>();
		}
		return value;
	}

	private static Db db(String host) {
		Db db = DATABASES.get(host);
		if (db == null) {
			db = new Db();
			DATABASES.put(host, db);
		}
		return db;
	}

	private static boolean related(List<String> a, List<String> b) {
		int n = Math.min(a.size(), b.size());
		return a.subList(0, n).equals(b.subList(0, n));
	}

	/** Copies the maps on the path, so stored maps never change; drops nodes left empty. */
	@SuppressWarnings("unchecked")
	private static Object put(Object node, List<String> path, int i, Object value) {
		if (i == path.size()) {
			return value;
		}
		String key = path.get(i);
		TreeMap<String, Object> old = node instanceof TreeMap ? (TreeMap<String, Object>) node : null;
		Object oldChild = old == null ? null : old.get(key);
		Object child = put(oldChild, path, i + 1, value);
		if (child == oldChild) {
			return node;
		}
		TreeMap<String, Object> map = old == null ? new TreeMap<String, Object>()
				: new TreeMap<String, Object>(old);
		if (child == null) {
			map.remove(key);
		} else {
			map.put(key, child);
		}
		return map.isEmpty() ? null : map;
	}

	@SuppressWarnings("unchecked")
	static Object get(Object node, List<String> path) {
		for (String key : path) {
			if (!(node instanceof TreeMap)) {
				return null;
			}
			node = ((TreeMap<String, Object>) node).get(key);
		}
		return node;
	}

	static List<String> split(String pathString) {
		List<String> segments = new ArrayList<String>();
		for (String s : pathString.split("/")) {
			if (!s.isEmpty()) {
				segments.add(s);
			}
		}
		return segments;
	}

	private static String name(List<String> path) {
		return path.isEmpty() ? null : path.get(path.size() - 1);
	}
}
