/*
 * Shows the selected option names in a field; tapping it opens a full-screen dialog that lists
 * options under their group labels, plus an optional "other" row. Here optionViewIds holds 1-based
 * keys to the selected values, not view ids. It is filled from the item at init and rebuilt on
 * each confirmed OK, and getInputValue reports its values. tempOtherOptionValue carries a typed
 * other value across reopenings, because this view does not write it back into the form item.
 */
package com.obrevik.client.android.form.formitemviews;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.obrevik.client.android.form.ITFormUtils;
import com.obrevik.client.common.itformbuilder.formitems.AbstractFormItemSelectable;
import com.obrevik.client.common.itformbuilder.formitems.FormItemSelect;
import com.obrevik.client.common.itformbuilder.formitems.OptionGroup;
import com.obrevik.client.common.itformbuilder.formitems.OptionItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class FormItemViewSelect extends AbstractFormItemViewSelectable<FormItemSelect> {

    private EditText etValue;
    private TextView tvValue;
    /**
     * null means no OK has happened yet, so the dialog falls back to the item's other option;
     * after each OK it holds the kept other text or "".
     */
    private String tempOtherOptionValue;

    public FormItemViewSelect(Integer key, final FormItemSelect fis, LayoutInflater li, Context context,
                              Map<String, Integer> layoutIds) {
        super(key, fis, li, context, layoutIds);
    }

    @Override
    protected void initFields() {
        super.initFields();
        tempOtherOptionValue = null;
    }

    @Override
    protected void initFormItem(final AbstractFormItemSelectable formItem) {
        etValue = itemView.findViewById(rg.getViewRId("formitemValue"));
        tvValue = itemView.findViewById(rg.getViewRId("formitemValueReadOnly"));

        etValue.setText(formItem.getNamesAsString());
        etValue.setHint(formItem.getOptions().optionGroupChoose.name);

        // Readonly swaps in a plain text view; only the disabled check below decides whether a
        // click listener is attached.
        if (formItem.isReadonly()) {
            etValue.setVisibility(View.GONE);
            tvValue.setVisibility(View.VISIBLE);
            tvValue.setText(formItem.getNamesAsString());
        }

        int etColor = ContextCompat.getColor(context,
                rg.getColorRId("itform_font_color"));
        // Disabled greys both the text and the arrow and attaches no click listener, so the dialog
        // cannot open.
        if (formItem.isDisabled()) {
            etValue.setEnabled(false);
            etColor = ContextCompat.getColor(context, rg.getColorRId("itform_header_title"));
        } else {
            etValue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showSelectDialog((FormItemSelect) formItem);
                }
            });
        }
        etValue.setTextColor(etColor);
        etValue.setCompoundDrawablesWithIntrinsicBounds(null, null,
                ITFormUtils.getColorDrawable(
                        ContextCompat.getDrawable(context, rg.getDrawableRId("select_arrow")), etColor),
                null);

        // Store the current values keyed from 1 so the dialog can mark them as checked
        int offset = 1;
        // For example, values [a, b] become {1: a, 2: b}; the dialog only checks membership with
        // containsValue, so the keys serve only to store the values.
        optionViewIds.clear();
        for (String value : formItem.getValue()) {
            optionViewIds.put(offset, value);
            offset ++;
        }
    }

    @Override
    public List<String> getInputValue() {
        List<String> values = new ArrayList<>();
        // Reports whatever the last init or confirmed OK stored in the map.
        for (String value : optionViewIds.values()) {
            values.add(value);
        }
        return values;
    }

    // Shows the dialog with options for selectable value list
    private void showSelectDialog(final FormItemSelect formItemSelect) {
        final Dialog d = new Dialog(context, rg.getStyleRId("FormItemDialog"));
        d.setContentView(layoutIds.get("select_dialog"));
        d.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);

        Button buttonOk = d.findViewById(rg.getViewRId("formitemSelectDialogOk"));
        Button buttonCancel = d.findViewById(rg.getViewRId("formitemSelectDialogCancel"));
        TextView dialogLabel =  d.findViewById(rg.getViewRId("formitemSelectDialogLabel"));
        final TextView dialogError =  d.findViewById(rg.getViewRId("formitemError"));
        ListView listView =  d.findViewById(rg.getViewRId("formitemSelectList"));

        dialogLabel.setText(formItemSelect.getLabel());

        String errorString = context.getString(rg.getStringRId("itform_obligatory_field"));
        // A non-empty choose prompt replaces the generic obligatory-field message shown when a
        // required selection is empty.
        if (!formItemSelect.getOptions().optionGroupChoose.name.isEmpty()) {
            errorString = formItemSelect.getOptions().optionGroupChoose.name;
        }
        dialogError.setText(errorString);

        ArrayList<FormItemSelectListItem> optionItems = new ArrayList<>();
        boolean groupOptions = false;
        for (OptionGroup optionGroup : formItemSelect.getOptions().optionGroups) {
            // Group labels become unchecked rows with an empty value; groupOptions records that
            // one exists so the other row gets its own header too.
            if (!optionGroup.optionGroupLabel.isEmpty()) {
                optionItems.add(new FormItemSelectListItem("", optionGroup.optionGroupLabel,
                        false, true, false));
                groupOptions = true;
            }

            for (OptionItem optionItem : optionGroup.options) {
                // A row starts checked when its value is already among the stored selections.
                optionItems.add(new FormItemSelectListItem(optionItem.value, optionItem.name,
                        optionItem.disabled, false, optionViewIds.containsValue(optionItem.value)));
            }
        }
        // When other value allowed we need to add an other line to dialog list
        if (formItemSelect.isOtherOptionAllowed()) {
            if (groupOptions) {
                optionItems.add(new FormItemSelectListItem("",
                        context.getString(rg.getStringRId("itform_header_other")),
                        false, true, false));
            }
            // In case that the dialog is reopened, the other field value is taken
            // from the temporary variable instead of the formItem structure
            String otherOptionValue = (tempOtherOptionValue != null)
                    ? tempOtherOptionValue : formItemSelect.getOtherOption();
            // For example, the first opening uses the item's other option; after OK keeps a typed
            // x, the next opening shows x; after OK without other text, it opens empty.
            if (otherOptionValue == null)
                otherOptionValue = "";

            // The other row holds the typed text as its value and starts checked only when that
            // text is non-empty; the extra true separates it from the five-argument option rows.
            optionItems.add(new FormItemSelectListItem(otherOptionValue,
                    "other", false, false, !otherOptionValue.isEmpty(), true));
        }

        final FormItemSelectListAdapter adapter = new FormItemSelectListAdapter(optionItems, context,
                formItemSelect.isMultiple(), formItemSelect.isRequired(),
                d, etValue, optionViewIds, listView, layoutIds);

        listView.setAdapter(adapter);

        buttonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A required item with nothing checked shows the error and keeps the dialog open.
                if (formItemSelect.isRequired() && adapter.getValues().isEmpty()) {
                    dialogError.setVisibility(View.VISIBLE);
                } else {
                    etValue.setText(adapter.getNamesAsString());

                    // The map is rebuilt from the adapter rows, skipping label rows, unchecked
                    // rows, an empty other row and duplicate values; keys restart at 1.
                    optionViewIds.clear();
                    int offset = 1;
                    boolean otherValueRemoved = false;
                    // Retrieving flat values for comparing to the dialog ones
                    Set<String> flatValues = formItemSelect.getFlatValueKeys();
                    for (FormItemSelectListItem item : adapter.getDataSet()) {
                        if (!item.isLabel && item.isChecked) {
                            // store the selectable value and the non-empty other value
                            if (!item.isOther || !item.value.isEmpty()) {
                                // adding the value with new int key
                                if (!optionViewIds.containsValue(item.value)) {
                                    optionViewIds.put(offset, item.value);
                                    offset++;
                                    // store temporary other option value in case the dialog reopens
                                    if (item.isOther && !flatValues.contains(item.value)) {
                                        tempOtherOptionValue = item.value;
                                        otherValueRemoved = true;
                                    }
                                }
                            }
                        }
                    }
                    // Resetting to "" rather than null stops the next opening from falling back to
                    // an older other text or the item's original other option.
                    if (!otherValueRemoved) {
                        tempOtherOptionValue = "";
                    }
                    d.dismiss();
                }
            }
        });
        buttonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel closes the dialog without running the rebuild done by OK, so the field
                // text is left as it was.
                d.cancel();
            }
        });

        d.show();
    }
}
