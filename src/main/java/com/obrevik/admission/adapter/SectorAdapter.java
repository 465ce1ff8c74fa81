/*
 * Adapts a list of sectors for a list view, leaving subclasses to build each row's holder and bind
 * the sector into it. getView inflates listitem_sector only when no recycled row is given and
 * keeps the holder in the row's tag. It then passes holder, position, row and item to
 * setupViewsInViewHolder. The class also declares CompoundButton.OnCheckedChangeListener, whose
 * callback subclasses provide.
 */
package com.obrevik.admission.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;

import com.obrevik.admission.R;
import com.obrevik.core.admission.model.db.Sectors;

import java.util.List;

public abstract class SectorAdapter extends ArrayAdapter<Sectors> implements CompoundButton.OnCheckedChangeListener {

    private List<Sectors> list;
    private LayoutInflater inflater = null;

    public SectorAdapter(Context context, List<Sectors> list) {
        super(context, R.layout.listitem_sector, list);
        this.list = list;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Sectors getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Item ids are the positions, so an item's id changes if the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;

        Object viewHolder = null;
        if (view == null) {
            view = inflater.inflate(R.layout.listitem_sector, null);
            viewHolder = initViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = view.getTag();
        }
        setupViewsInViewHolder(viewHolder, position, view, list.get(position));
        return view;
    }

    protected abstract Object initViewHolder(View view);

    protected abstract void setupViewsInViewHolder(Object vh, int position, View view, Sectors item);

}
