/*
 * Plain text input whose tooltip shows only while the field has focus. When focus leaves, the
 * typed text is copied into the form item, so the item is updated on blur rather than on each
 * keystroke. addTextChangedListener lets callers observe every change directly.
 */
package com.obrevik.client.android.form.formitemviews;

import android.content.Context;
import android.text.Html;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.obrevik.client.common.itformbuilder.formitems.AbstractFormItemText;

import java.util.Map;

public class FormItemViewText extends AbstractFormItemViewText<AbstractFormItemText> {

    public FormItemViewText(Integer key, AbstractFormItemText formItem, LayoutInflater li, Context context,
                            Map<String, Integer> layoutIds) {
        super(key, formItem, li, context, layoutIds);
    }

    @Override
    protected void initFormItemBehavior(final AbstractFormItemText formItem) {
        etValue.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean fHasFocus) {
                if (fHasFocus) {
                    if (!tooltip.isEmpty()) {
                        tvTooltip.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Text typed while the field still has focus has not reached the item yet.
                    formItem.setValue(((EditText) view).getText().toString());
                    if (!tooltip.isEmpty()) {
                        tvTooltip.setVisibility(View.GONE);
                    }
                }
            }
        });

        if (!tooltip.isEmpty()) {
            // The tooltip text is set once here; the focus listener only toggles its visibility.
            tvTooltip.setText(Html.fromHtml(tooltip));
        }
    }

    public void addTextChangedListener(TextWatcher tw) {
        etValue.addTextChangedListener(tw);
    }
}
