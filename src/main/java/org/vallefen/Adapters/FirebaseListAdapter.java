/*
 * Mirrors the ordered children of a Firebase query as two parallel lists, keys and models, which
 * always share indexes, and redraws on each child event. The listener lives from the constructor
 * until cleanup. Subclasses only fill a row in populateView.
 */
package org.vallefen.Adapters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.firebase.client.ChildEventListener;
import com.firebase.client.DataSnapshot;
import com.firebase.client.FirebaseError;
import com.firebase.client.Query;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the children of a query, in order, as model objects and shows each through
 * populateView.
 */
public abstract class FirebaseListAdapter<T> extends BaseAdapter {

	private Query ref;
	private Class<T> modelClass;
	private int layout;
	private Activity activity;
	private List<String> keys = new ArrayList<String>();
	private List<T> models = new ArrayList<T>();
	private ChildEventListener listener;

	public FirebaseListAdapter(Query ref, Class<T> modelClass, int layout, Activity activity) {
		this.ref = ref;
		this.modelClass = modelClass;
		this.layout = layout;
		this.activity = activity;
		listener = ref.addChildEventListener(new ChildEventListener() {

			@Override
			public void onChildAdded(DataSnapshot snapshot, String previousChildName) {
				// previousChildName is the sibling this child follows, and null gives index -1 + 1
				// = 0. Example: keys [a, b] with previous "a" become [a, new, b].
				keys.add(keys.indexOf(previousChildName) + 1, snapshot.getName());
				models.add(keys.indexOf(snapshot.getName()), snapshot.getValue(FirebaseListAdapter.this.modelClass));
				notifyDataSetChanged();
			}

			@Override
			public void onChildChanged(DataSnapshot snapshot, String previousChildName) {
				models.set(keys.indexOf(snapshot.getName()), snapshot.getValue(FirebaseListAdapter.this.modelClass));
				notifyDataSetChanged();
			}

			@Override
			public void onChildRemoved(DataSnapshot snapshot) {
				int index = keys.indexOf(snapshot.getName());
				keys.remove(index);
				models.remove(index);
				notifyDataSetChanged();
			}

			@Override
			public void onChildMoved(DataSnapshot snapshot, String previousChildName) {
				// Removing and then re-adding places the child after its new previous sibling in
				// both lists.
				onChildRemoved(snapshot);
				onChildAdded(snapshot, previousChildName);
			}

			@Override
			public void onCancelled(FirebaseError error) {
			}
		});
	}

	/**
	 * Without this call the listener keeps updating the adapter after its screen is gone.
	 */
	public void cleanup() {
		ref.removeEventListener(listener);
		keys.clear();
		models.clear();
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return models.size();
	}

	@Override
	public Object getItem(int position) {
		return models.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids equal positions, so an id is valid only until the list next changes.
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		// A recycled row is reused, so populateView must reset every field it shows.
		if (view == null) {
			view = activity.getLayoutInflater().inflate(layout, parent, false);
		}
		populateView(view, models.get(position));
		return view;
	}

	protected abstract void populateView(View view, T model);
}
