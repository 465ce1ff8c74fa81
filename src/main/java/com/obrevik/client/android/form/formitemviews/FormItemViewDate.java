/*
 * Turns a text field into a date picker. Tapping the field opens a dialog that starts on the date
 * already typed, if one of the patterns parses it. A picked date is written back twice: in dotted
 * form into the field, and in dashed form kept as the reported value. The reported list stays
 * empty until a date is picked in this view, so the field text and getInputValue can differ.
 */
package com.obrevik.client.android.form.formitemviews;

import android.app.DatePickerDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;

import com.obrevik.client.common.itformbuilder.formitems.FormItemDate;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class FormItemViewDate extends AbstractFormItemViewText<FormItemDate> {

    /**
     * Dashed form of the last picked date; null until the dialog's date is set at least once.
     */
    private String actualValue;
    /**
     * Patterns are tried in this order when parsing typed text; index 0 is also the display format
     * and index 1 the stored format, so reordering changes both outputs.
     */
    private String dateFormats[];

    public FormItemViewDate(Integer key, final FormItemDate fid, LayoutInflater li, Context context,
                            Map<String, Integer> layoutIds) {
        super(key, fid, li, context, layoutIds);
    }

    @Override
    protected void initFields() {
        dateFormats = new String[] {
                "yyyy.MM.dd.",
                "yyyy-MM-dd",
                "MM/dd/yyyy"};
    }

    @Override
    protected void initFormItemBehavior(FormItemDate fid) {
        etValue.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                showDatePickerDialog();
            }
        });
    }

    private void showDatePickerDialog() {
        Calendar c = Calendar.getInstance();
        boolean dateSet = false;
        // Try parsing input date by given date formats
        if (!etValue.getText().toString().isEmpty()) {
            for (String dateFormat : dateFormats) {
                try {
                    SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
                    // A pattern that fails throws and the loop moves to the next one; the first
                    // pattern that parses wins.
                    c.setTime(sdf.parse(etValue.getText().toString()));
                    dateSet = true;
                    break;
                } catch (Exception e) {
                }
            }
            // Text that no pattern accepts falls back to today rather than leaving a half-set
            // calendar.
            if (!dateSet) {
                c.setTime(new Date());
            }
        }
        // Calendar months are zero-based, as is the dialog's month argument, so the values pass
        // straight through.
        DatePickerDialog datePickerDialog = new DatePickerDialog(context, new FormOnDateSetListener(),
                c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show();
    }


    @Override
    public List<String> getInputValue() {
        List<String> values = new ArrayList<>();
        // Empty until a date has been picked in this view, so an untouched field keeps its value.
        if (actualValue != null) {
            values.add(actualValue);
        }
        return values;
    }



    protected class FormOnDateSetListener implements DatePickerDialog.OnDateSetListener {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            Calendar c = Calendar.getInstance();
            // Only year, month and day are replaced; the time of day stays from getInstance.
            c.set(year, monthOfYear, dayOfMonth);
            SimpleDateFormat sdfParse = new SimpleDateFormat(dateFormats[0]);
            SimpleDateFormat sdfFormat = new SimpleDateFormat(dateFormats[1]);
            // Both formatters use the calendar's zone so the formatted day is the day that was
            // picked.
            sdfParse.setTimeZone(c.getTimeZone());
            sdfFormat.setTimeZone(c.getTimeZone());
            // The dotted text written here is accepted by pattern 0 on reopening, so the dialog
            // starts on the same day again.
            etValue.setText(sdfParse.format(c.getTime()));
            actualValue = sdfFormat.format(c.getTime());
        }
    }
}
