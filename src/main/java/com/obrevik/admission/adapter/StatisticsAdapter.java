/*
 * Shows one statistics row per event item. Program, audit and start date come from the
 * application's selected events list, and two arc gauges show admission counts from the item's
 * statistics data. Rows are recycled through a holder stored in the view's tag. Adapter items and
 * selected events are read at the same position, so both lists must be in the same order and the
 * events list must be at least as long.
 */
package com.obrevik.admission.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.obrevik.admission.R;
import com.obrevik.admission.application.AdmissionApplication;
import com.obrevik.admission.util.ArcProgress;
import com.obrevik.client.admission.common.Constants;
import com.obrevik.client.admission.datamodels.event.EventModel;
import com.obrevik.core.admission.model.admission.StatisticsResultEventItem;
import com.obrevik.core.admission.model.admission.StatisticsResultItem;

import java.util.Date;
import java.util.List;

public class StatisticsAdapter extends ArrayAdapter<StatisticsResultEventItem> {
    private List<EventModel> events;
    private LayoutInflater layoutInflater;

    public StatisticsAdapter(Context context, List<StatisticsResultEventItem> objects) {
        super(context, R.layout.row_statistics, objects);
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Read once at construction; setupView indexes it by the adapter position.
        events = AdmissionApplication.getSelectedEventsList();
    }

    @Override
    @NonNull
    public View getView(int position, View convertView, ViewGroup parent) {
        Object viewHolder;
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.row_statistics, parent, false);
            viewHolder = initViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = convertView.getTag();
        }
        setupView(viewHolder, position);
        return convertView;
    }

    private ViewHolder initViewHolder(View convertView) {
        ViewHolder viewHolder = new ViewHolder();
        viewHolder.tvProgramName = (TextView) convertView.findViewById(R.id.tv_program_name);
        viewHolder.tvAuditName = (TextView) convertView.findViewById(R.id.tv_audit_name);
        viewHolder.tvProgramDate = (TextView) convertView.findViewById(R.id.tv_program_date);
        viewHolder.apTotalAdmitted = (ArcProgress) convertView.findViewById(R.id.total_admitted);
        viewHolder.tvTotalAdmitted = (TextView) convertView.findViewById(R.id.aaa);
        viewHolder.apThisUserAdmitted = (ArcProgress) convertView.findViewById(R.id.this_user_admitted);
        viewHolder.tvThisUserAdmitted = (TextView) convertView.findViewById(R.id.bbb);
        return viewHolder;
    }

    private void setupView(Object viewHolder, int position) {
        StatisticsResultEventItem item = getItem(position);
        ViewHolder vh = (ViewHolder) viewHolder;
        vh.tvProgramName.setText(events.get(position).getProgramName());
        vh.tvAuditName.setText(events.get(position).getAuditName());
        Date eventDate = events.get(position).getStartDate();
        // Date and time are formatted separately and joined with a space.
        vh.tvProgramDate.setText(Constants.DATE_FORMAT.format(eventDate) + " " + Constants.TIME_FORMAT.format(eventDate));
        // Entry 0 holds the total used as the maximum of both gauges, entry 1 feeds the
        // total-admitted gauge and entry 2 the this-user gauge. Entry 0 must be present whenever 1
        // or 2 is, and a missing 1 or 2 leaves that gauge as the recycled row had it.
        if (item.statisticsData.get(1) != null) {
            setStatGroupView(vh.apTotalAdmitted, item.statisticsData.get(1), item.statisticsData.get((0)).statValue);
        }
        if (item.statisticsData.get(2) != null) {
            setStatGroupView(vh.apThisUserAdmitted, item.statisticsData.get(2), item.statisticsData.get((0)).statValue);
        }
    }

    private void setStatGroupView(ArcProgress arcProgress, StatisticsResultItem item, String allValue) {
        // Both values are parsed as ints, so non-numeric text throws NumberFormatException. For
        // example, total "200" and value "50" give max 200, label "200/50" and progress 50.
        arcProgress.setMax(Integer.parseInt(allValue));
        arcProgress.setText(allValue + "/" + item.statValue);
        arcProgress.setProgress(Integer.parseInt(item.statValue));
    }

    /**
     * Caches one row's views so a recycled row is rebound without lookups.
     */
    private static class ViewHolder {
        TextView tvProgramName;
        TextView tvAuditName;
        TextView tvProgramDate;
        ArcProgress apTotalAdmitted;
        TextView tvTotalAdmitted;
        ArcProgress apThisUserAdmitted;
        TextView tvThisUserAdmitted;
    }
}
