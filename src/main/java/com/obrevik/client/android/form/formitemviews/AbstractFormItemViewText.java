/*
 * Base for text-entry field views: initFormItem binds an editable field and a read-only text view,
 * copies the item's value, placeholder and length limit into them, and applies the readonly and
 * disabled states. Only an item that is neither readonly nor disabled is passed to
 * initFormItemBehavior, the subclass hook for input behaviour. getInputValue reads the editable
 * field and returns its text as a one-element list.
 */
package com.obrevik.client.android.form.formitemviews;

import android.content.Context;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.obrevik.client.common.itformbuilder.formitems.AbstractFormItemText;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

abstract public class AbstractFormItemViewText <T extends AbstractFormItemText> extends AbstractFormItemView<AbstractFormItemText> {

    protected EditText etValue;
    protected TextView tvValue;

    public AbstractFormItemViewText(Integer layoutId, T formItem, LayoutInflater li, Context context, Map<String, Integer> layoutIds) {

        super(layoutId, formItem, li, context, layoutIds);
    }

    @Override
    protected void initFormItem(AbstractFormItemText formItem) {

        this.etValue = itemView.findViewById(rg.getViewRId("formitemValue"));
        this.tvValue = itemView.findViewById(rg.getViewRId("formitemValueReadOnly"));

        this.etValue.setText(formItem.getValue());
        this.etValue.setHint(formItem.getPlaceholder());

        // A max length of zero or below installs no filter, so the length stays unlimited; a
        // positive value replaces any existing filters with a single length filter.
        if (formItem.getMaxlength() > 0) {
            InputFilter[] filterArray = new InputFilter[1];
            filterArray[0] = new InputFilter.LengthFilter(formItem.getMaxlength());
            etValue.setFilters(filterArray);
        }

        // Read-only swaps the editable field for the plain text view; the hidden field still holds
        // the value, so getInputValue still returns it.
        if (formItem.isReadonly()) {
            etValue.setVisibility(View.GONE);
            tvValue.setVisibility(View.VISIBLE);
            tvValue.setText(formItem.getValue());
        }

        if(formItem.isDisabled()){
            etValue.setEnabled(false);
        }

        // The behaviour hook is skipped for locked items, so subclasses only set up behaviour for
        // fields the user can edit.
        if (!formItem.isReadonly() && !formItem.isDisabled()) {
            initFormItemBehavior((T) formItem);
        }

    }

    @Override
    public List<String> getInputValue() {

        List<String> values = new ArrayList<>();
        values.add(etValue.getText().toString());
        return values;
    }

    abstract protected void initFormItemBehavior(T formItem);

}
