package com.peltenia.ptphoto.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * <p>
 * A simple implementation of {@link BaseAdapter} which can be used to easily create adapters, based on an
 * existing set of items of arbitrary type, and a resource identifier for the views used to represent them.
 * The adapter stores a reference to a list of items, and exposes each item from the datasource as views
 * that are reused when a recycled view is passed in.
 *
 * @param <T>
 *            Type of items in the data source
 */
public abstract class ResourceListAdapter<T> extends BaseAdapter {

	/**
	 * {@link Context} in which this {@link ResourceListAdapter} is placed
     */
	private Context context;
	
	/**
	 * Resource identifier of view layouts that each item from the datasource is represented by
     */
	private int layoutId;

	/**
	 * List of items to be bound, must not be {@code null} in order to create views for the items.
     */
	private List<T> items;

	/**
	 * 新建 {@link ResourceListAdapter} 的一个对象。
	 * 
	 * @param context
	 *           {@link Context} in which this {@link ResourceListAdapter} is placed
	 * @param items
	 *           List of items to be bound
	 * @param layoutId
	 *           Resource identifier of view layouts that each item from the datasource is represented by
	 */
	public ResourceListAdapter(Context context, List<T> items, int layoutId) {
		this.context = context;
		this.items = items;
		this.layoutId = layoutId;
	}

	@Override
	public int getCount() {
		return this.items == null ? 0 : this.items.size();
	}

	@Override
	public T getItem(int position) {
		return this.items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(this.context).inflate(layoutId, null);
		}
		this.bindView(convertView, this.getItem(position));
		return convertView;
	}

	/**
	 * Bind data of an item on a view holder (in this case it simply represents the item view itself).
	 * 
	 * @param viewHolder
	 *           {@link View} instance that will be associated to the item
	 * @param item
	 *           Item instance on the data source
	 */
	protected abstract void bindView(View viewHolder, T item);

}
