/*
 * Builds one radio button per option across all option groups. Each button's generated view id is
 * registered with its option value in optionViewIds. When allowed, an extra row with its own radio
 * button and text field is appended for a free "other" value. The click listeners keep the two
 * kinds exclusive by hand: picking an option unchecks and clears the other row, and picking other
 * clears the group. getInputValue reports the checked option's value, or else the non-blank other
 * text.
 */
package com.obrevik.client.android.form.formitemviews;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.obrevik.client.common.itformbuilder.formitems.AbstractFormItemSelectable;
import com.obrevik.client.common.itformbuilder.formitems.FormItemRadio;
import com.obrevik.client.common.itformbuilder.formitems.OptionGroup;
import com.obrevik.client.common.itformbuilder.formitems.OptionItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FormItemViewRadio extends AbstractFormItemViewSelectable<FormItemRadio> {

    private RadioGroup radioGroup;
    /**
     * Stays null unless an other option is allowed, which is why the listeners and getInputValue
     * check it.
     */
    private RadioButton rbOther;

    public FormItemViewRadio(Integer key, FormItemRadio formItem, LayoutInflater li, Context context,
                             Map<String, Integer> layoutIds) {
        super(key, formItem, li, context, layoutIds);
    }

    @Override
    protected void initFormItem(AbstractFormItemSelectable formItem) {
        radioGroup =  itemView.findViewById(rg.getViewRId("formitemRadioGroup"));
        for (OptionGroup optionGroup : formItem.getOptions().optionGroups) {
            for (OptionItem optionItem : optionGroup.options) {
                // The generated id is the key getInputValue later uses to turn the checked button
                // back into an option value.
                int viewId = View.generateViewId();
                final RadioButton radioButton = new RadioButton(context);
                radioButton.setId(viewId);
                radioButton.setText(optionItem.name);
                radioButton.setTextColor(ContextCompat.getColor(context, rg.getColorRId("itform_font_color")));
                // An option is pre-checked when its value is among the item's current values.
                if (formItem.getValue().contains(optionItem.value)) {
                    radioButton.setChecked(true);
                }
                // Disabled and readonly are handled the same way: the button cannot be changed.
                if (formItem.isDisabled() || formItem.isReadonly()) {
                    radioButton.setEnabled(false);
                }
                radioButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Choosing a normal option discards any typed other text and hides its
                        // field.
                        if (rbOther != null) {
                            rbOther.setChecked(false);
                            etOther.setText("");
                            etOther.setEnabled(false);
                            etOther.setVisibility(View.GONE);
                        }
                    }
                });
                radioGroup.addView(radioButton);
                optionViewIds.put(viewId, optionItem.value);
            }
        }
        if (formItem.isOtherOptionAllowed()) {
            View otherItemView = li.inflate(layoutIds.get("other_radio"), null);
            rbOther = otherItemView.findViewById(rg.getViewRId("formitemOtherCheckable"));
            etOther = otherItemView.findViewById(rg.getViewRId("formitemOtherValue"));
            // The other row starts unchecked and hidden; only the block below reopens it with a
            // stored value.
            rbOther.setChecked(false);
            etOther.setText("");
            etOther.setEnabled(false);
            etOther.setVisibility(View.GONE);
            if (formItem.isDisabled() || formItem.isReadonly()) {
                rbOther.setEnabled(false);
            }
            rbOther.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clearing the group unchecks every normal option, so getInputValue falls
                    // through to the other branch.
                    radioGroup.clearCheck();
                    etOther.setEnabled(true);
                    etOther.setVisibility(View.VISIBLE);
                }
            });

            String otherOptionValue = formItem.getOtherOption();
            // An existing other value takes precedence and opens the field already filled in,
            // editable unless the item is locked.
            if (otherOptionValue != null) {
                rbOther.setChecked(true);
                etOther.setText(otherOptionValue);
                // The field is editable only when the other button itself is enabled.
                etOther.setEnabled(rbOther.isEnabled());
                etOther.setVisibility(View.VISIBLE);
            }

            radioGroup.addView(otherItemView);
        }
        if (!tooltip.isEmpty()) {
            tvTooltip.setText(Html.fromHtml(tooltip));
            tvTooltip.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public List<String> getInputValue() {
        List<String> values = new ArrayList<>();
        int checkedRadioButtonId = radioGroup.getCheckedRadioButtonId();
        // An id that was not registered, such as after clearCheck, falls to the other branch; text
        // of only spaces yields an empty list, while non-blank text is returned untrimmed.
        if (optionViewIds.containsKey(checkedRadioButtonId)) {
            values.add(optionViewIds.get(checkedRadioButtonId));
        } else if (rbOther != null && rbOther.isChecked() && etOther != null && !etOther.getText().toString().trim().isEmpty()) {
            values.add(etOther.getText().toString());
        }
        return values;
    }
}
