/*
 * An ArrayAdapter that draws one history row per barcode check result. Rows are recycled through a
 * ViewHolder kept in each view's tag, so findViewById runs only when a row is first inflated.
 * Every view is set again on each call, because a recycled row still holds the previous item's
 * icons and texts.
 */
package com.obrevik.admission.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obrevik.admission.R;
import com.obrevik.client.admission.common.Constants;
import com.obrevik.client.admission.datamodels.barcode.CheckBarcodeResultModel;
import com.obrevik.core.admission.model.admission.CheckBarcodeResultType;
import com.obrevik.core.admission.model.admission.Direction;

import java.util.List;

/**
 * One row a check of the history: result, direction, barcode, time and program.
 */
public class HistoryListAdapter extends ArrayAdapter<CheckBarcodeResultModel> {
    private LayoutInflater layoutInflater;

    public HistoryListAdapter(Context context, List<CheckBarcodeResultModel> objects) {
        super(context, R.layout.list_item_history, objects);
        // The inflater is fetched once and reused for every new row.
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    @NonNull
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        // A null convertView means there is no row to reuse, so one is inflated and its views are
        // looked up once.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.list_item_history, parent, false);
            vh = new ViewHolder();
            vh.ivResult = (ImageView) convertView.findViewById(R.id.history_result);
            vh.ivDirection = (ImageView) convertView.findViewById(R.id.history_direction);
            vh.tvBarcode = (TextView) convertView.findViewById(R.id.history_barcode);
            vh.tvTime = (TextView) convertView.findViewById(R.id.history_time);
            vh.tvProgram = (TextView) convertView.findViewById(R.id.history_program);
            // The holder is kept in the tag so that a reused row skips the lookups.
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        CheckBarcodeResultModel item = getItem(position);
        // Only OK shows the success icon; every other result type shows the failure icon.
        vh.ivResult.setImageResource(item.getResult() == CheckBarcodeResultType.OK ? R.drawable.ic_check_ok : R.drawable.ic_check_fail);
        // a check without a direction shows none
        vh.ivDirection.setVisibility(item.getMoveDirection() == null ? View.INVISIBLE : View.VISIBLE);
        // A null direction is not IN, so a row without a direction gets the out image and colour,
        // but it stays hidden.
        boolean in = item.getMoveDirection() == Direction.IN;
        vh.ivDirection.setImageResource(in ? R.drawable.ic_in : R.drawable.ic_out);
        vh.ivDirection.setBackgroundColor(getContext().getResources().getColor(in ? R.color.in_color : R.color.out_color));
        vh.tvBarcode.setText(item.getBarcode());
        // Date and time are joined by a space, giving a pattern such as "yyyy. MM. dd. HH:mm"; a
        // null time shows an empty text.
        vh.tvTime.setText(item.getMoveTime() == null ? "" : Constants.DATE_FORMAT.format(item.getMoveTime()) + " " + Constants.TIME_FORMAT.format(item.getMoveTime()));
        vh.tvProgram.setText(item.getProgramName());
        return convertView;
    }

    private static class ViewHolder {
        ImageView ivResult;
        ImageView ivDirection;
        TextView tvBarcode;
        TextView tvTime;
        TextView tvProgram;
    }
}
