/*
 * Replaces typing with a number picker dialog. The picker works on indices from 0 up, while the
 * shown numbers are min plus index times step. The current field text is mapped back to an index
 * when the dialog opens. OK writes the chosen number into both the field and the form item; Cancel
 * leaves both unchanged.
 */
package com.obrevik.client.android.form.formitemviews;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.obrevik.client.android.form.ITFormUtils;
import com.obrevik.client.common.itformbuilder.formitems.FormItemNumber;

import java.util.Map;

public class FormItemViewNumber extends AbstractFormItemViewText<FormItemNumber> {

    public FormItemViewNumber(Integer key, FormItemNumber formItem, LayoutInflater li, Context context,
                              Map<String, Integer> layoutIds) {
        super(key, formItem, li, context, layoutIds);
    }

    @Override
    protected void initFormItemBehavior(final FormItemNumber formItem) {
        etValue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showNumberPickerDialog(formItem);
            }
        });
    }

    private void showNumberPickerDialog(final FormItemNumber formItemNumber) {
        final Dialog d = new Dialog(context, rg.getStyleRId("FormItemDialog"));
        d.setContentView(layoutIds.get("number_dialog"));

        Button buttonOk = d.findViewById(rg.getViewRId("formitemNumberDialogOk"));
        Button buttonCancel = d.findViewById(rg.getViewRId("formitemNumberDialogCancel"));
        TextView dialogLabel =  d.findViewById(rg.getViewRId("formitemNumberDialogLabel"));
        final NumberPicker np = d.findViewById(rg.getViewRId("formitemNumberDialogPicker"));

        dialogLabel.setText(formItemNumber.getLabel());
        ITFormUtils.setNumberPickerDividerColor(context, np);
        ITFormUtils.setNumberPickerTextColor(np,
                ContextCompat.getColor(context, rg.getColorRId("itform_font_color")));

        // Missing bounds default to 0 and 100, and a missing step to 0, which is treated below as
        // 1.
        int min = (formItemNumber.getMin() != null) ? formItemNumber.getMin() : 0;
        int max = (formItemNumber.getMax() != null) ? formItemNumber.getMax() : 100;
        int step = (formItemNumber.getStep() != null) ? formItemNumber.getStep() : 0;

        np.setMinValue(0);
        // With step 1, indices 0 to max-min map one-to-one onto min to max.
        np.setMaxValue(max - min);
        if (step > 1) {
            // Integer division sets the count: min 0, max 10, step 3 gives 10/3 = 3, so length 4
            // and values 0, 3, 6, 9.
            int length = (Math.abs(Math.round((max - min)/step)) + 1);
            String[] values = new String[length];
            for (int i = 0; i < length; i++) {
                values[i] = String.valueOf(min + i * step);
            }
            np.setMinValue(0);
            np.setMaxValue(values.length - 1);
            np.setDisplayedValues(values);
        } else
            step = 1;
        np.setWrapSelectorWheel(false);
        try {
            // Text is turned back into an index, for example value 7 with min 1 and step 3 gives
            // (7-1)/3 = 2; empty or non-numeric text selects index 0, which is min.
            Integer value = Integer.valueOf(etValue.getText().toString());
            np.setValue(Math.round((value - min)/step));
        } catch (NumberFormatException e) {
            np.setValue(0);
        }

        // Final copies let the listener capture min and step, since step may have been reassigned
        // above.
        final int finalMin = min;
        final int finalStep = step;
        buttonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index is converted back to a number, for example index 2 with min 1 and step
                // 3 gives 7.
                etValue.setText(String.valueOf(finalMin + np.getValue() * finalStep));
                formItemNumber.setValue(etValue.getText().toString());
                d.dismiss();
            }
        });
        buttonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                d.dismiss();
            }
        });

        d.show();
    }
}
