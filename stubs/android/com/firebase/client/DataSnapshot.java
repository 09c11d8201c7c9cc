// Stand-in for the Firebase Android client's DataSnapshot (com.firebase.client). The real client
// needs Google's server, which can't be had here; this holds only the members the app calls.
package com.firebase.client;

import com.fasterxml.jackson.annotation.JsonAutoDetect.Visibility;
import com.fasterxml.jackson.annotation.PropertyAccessor;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * The value of one location at the time of an event. The value is never changed after it is
 * stored in the tree (writes copy the maps they touch), so holding it is as good as a deep copy;
 * getValue() hands out a fresh copy of a node.
 */
public class DataSnapshot {

	/**
	 * Maps beans by their fields (public or private), ignoring getters and unknown keys, so a
	 * bean with a field Mobile and a getter getMobile() maps to the one key "Mobile".
	 */
	static final ObjectMapper MAPPER = new ObjectMapper()
			.setVisibility(PropertyAccessor.ALL, Visibility.NONE)
			.setVisibility(PropertyAccessor.FIELD, Visibility.ANY)
			.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
			.configure(SerializationFeature.FAIL_ON_EMPTY_BEANS, false);

	private final String name;
	private final Object value;

	DataSnapshot(String name, Object value) {
		this.name = name;
		this.value = value;
	}

	public String getName() {
		return name;
	}

	public DataSnapshot child(String pathString) {
		List<String> path = Query.split(pathString);
		Object v = Query.get(value, path);
		return new DataSnapshot(path.isEmpty() ? name : path.get(path.size() - 1), v);
	}

	/**
	 * Children come in plain string key order, so "10" precedes "2"; the real client puts keys
	 * that are integers first, in numeric order.
	 */
	@SuppressWarnings("unchecked")
	public Iterable<DataSnapshot> getChildren() {
		List<DataSnapshot> children = new ArrayList<DataSnapshot>();
		if (value instanceof TreeMap) {
			for (Map.Entry<String, Object> e : ((TreeMap<String, Object>) value).entrySet()) {
				children.add(new DataSnapshot(e.getKey(), e.getValue()));
			}
		}
		return children;
	}

	public long getChildrenCount() {
		return value instanceof TreeMap ? ((TreeMap<?, ?>) value).size() : 0;
	}

	/**
	 * A node always comes back as a Map, even one keyed 0, 1, 2; the real client returns a List
	 * for nodes whose keys are array-like integers.
	 */
	public Object getValue() {
		return copy(value);
	}

	public <T> T getValue(Class<T> cls) {
		return MAPPER.convertValue(getValue(), cls);
	}

	@SuppressWarnings("unchecked")
	private static Object copy(Object v) {
		if (!(v instanceof TreeMap)) {
			return v;
		}
		Map<String, Object> m = new TreeMap<String, Object>();
		for (Map.Entry<String, Object> e : ((TreeMap<String, Object>) v).entrySet()) {
			m.put(e.getKey(), copy(e.getValue()));
		}
		return m;
	}

	@Override
	public String toString() {
		return "DataSnapshot { key = " + name + ", value = " + value + " }";
	}
}
