/*
 * Builds a checkbox group from the item's option groups, one CheckBox with a generated id per
 * option, and records each id's option value in optionViewIds, which initFields created. If
 * allowed, an other row adds a checkbox with a text field that is shown only while that box is
 * checked. getInputValue reads the live check states back through those ids, so the widgets rather
 * than the form item hold the current answer.
 */
package com.obrevik.client.android.form.formitemviews;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.obrevik.client.common.itformbuilder.formitems.AbstractFormItemSelectable;
import com.obrevik.client.common.itformbuilder.formitems.FormItemCheckbox;
import com.obrevik.client.common.itformbuilder.formitems.OptionGroup;
import com.obrevik.client.common.itformbuilder.formitems.OptionItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FormItemViewCheckbox extends AbstractFormItemViewSelectable<FormItemCheckbox> {

    private LinearLayout checkboxGroup;
    private CheckBox cbOther;

    public FormItemViewCheckbox(Integer layoutId, FormItemCheckbox formItem, LayoutInflater li, Context context, Map<String, Integer> layoutIds){

        super(layoutId, formItem, li, context, layoutIds);
    }

    @Override
    protected void initFormItem(AbstractFormItemSelectable formItem){

        // This uses the field itemView because the local of the same name is declared below and is
        // not yet in scope. From that declaration on, the local shadows the field, so the other
        // row inflated later goes into the local and the field keeps the whole item view.
        checkboxGroup = itemView.findViewById(rg.getViewRId("formitemCheckboxGroup"));

        CheckBox checkBox;
        View itemView;

        for (OptionGroup optionGroup: formItem.getOptions().optionGroups) {

            for (OptionItem optionItem: optionGroup.options) {

                // generateViewId gives each checkbox a unique id, so getInputValue can find it
                // again and map it back to its option value.
                int viewId = View.generateViewId();

                checkBox = new CheckBox(context);
                checkBox.setId(viewId);
                checkBox.setText(optionItem.name);
                checkBox.setTextColor(ContextCompat.getColor(context, rg.getColorRId("itform_text_color_on_brand_color")));

                // An option starts checked when the item's value list contains its value.
                if (formItem.getValue().contains(optionItem.value)){
                    checkBox.setChecked(true);
                }

                // Disabled and readonly both just lock the checkboxes; no separate read-only
                // display is built.
                if (formItem.isDisabled() || formItem.isReadonly()){
                    checkBox.setEnabled(false);
                }

                checkboxGroup.addView(checkBox);

                optionViewIds.put(viewId, optionItem.value);

            }
        }

        if (formItem.isOtherOptionAllowed()){

            itemView = li.inflate(this.layoutIds.get("other_checkbox"), null);
            cbOther = itemView.findViewById(rg.getViewRId("formitemOtherCheckable"));
            etOther = itemView.findViewById(rg.getViewRId("formitemOtherValue"));

            cbOther.setChecked(false);
            etOther.setText("");
            etOther.setEnabled(false);
            etOther.setVisibility(View.GONE);
            if (formItem.isDisabled() || formItem.isReadonly()){
                cbOther.setEnabled(false);
            }

            // Unchecking clears and hides the text, so checking the box again starts from an empty
            // field.
            cbOther.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (cbOther.isChecked()){
                        etOther.setEnabled(true);
                        etOther.setVisibility(View.VISIBLE);
                    } else {
                        etOther.setText("");
                        etOther.setEnabled(false);
                        etOther.setVisibility(View.GONE);
                    }
                }
            });

            String otherOptionValue = formItem.getOtherOption();

            // A null "other" value means none was set; the field stays hidden. A pre-filled value
            // is editable unless the item is locked.
            if (otherOptionValue != null){
                cbOther.setChecked(true);
                etOther.setText(otherOptionValue);
                etOther.setEnabled(cbOther.isEnabled());
                etOther.setVisibility(View.VISIBLE);
            }

            checkboxGroup.addView(itemView);

        }

        // The tooltip was already processed into HTML markup by the base constructor before this
        // hook ran.
        if (!tooltip.isEmpty()){
            tvTooltip.setText(Html.fromHtml(tooltip));
            tvTooltip.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public List<String> getInputValue(){

        List<String> values = new ArrayList<>();

        // Entries come in HashMap iteration order, which need not match the order in which the
        // options were shown.
        for(Map.Entry<Integer, String> optionViewId: optionViewIds.entrySet()) {
            CheckBox checkBox = checkboxGroup.findViewById(optionViewId.getKey());
            if (checkBox.isChecked()) {
                values.add(optionViewId.getValue());
            }
        }

        // The other text is appended last, and only when its box is checked and the text is
        // non-blank after trimming; the untrimmed text is what gets added.
        if (cbOther != null && cbOther.isChecked()){
            if (etOther != null && !etOther.getText().toString().trim().isEmpty()) {
                values.add(etOther.getText().toString());
            }
        }
        return values;
    }

}
