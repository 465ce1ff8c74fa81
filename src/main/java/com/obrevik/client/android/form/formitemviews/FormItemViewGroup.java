/*
 * Renders a form group header that collects no input. Its only setup shows the tooltip as HTML
 * when there is one, and callers can toggle the spacing above it.
 */
package com.obrevik.client.android.form.formitemviews;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.obrevik.client.common.itformbuilder.formitems.FormItemGroup;

import java.util.List;
import java.util.Map;

public class FormItemViewGroup extends AbstractFormItemView<FormItemGroup> {

    public FormItemViewGroup(Integer key, FormItemGroup formItem, LayoutInflater li, Context context,
                             Map<String, Integer> layoutIds) {
        super(key, formItem, li, context, layoutIds);
    }

    @Override
    protected void initFormItem(FormItemGroup formItem) {
        if (!tooltip.isEmpty()) {
            tvTooltip.setText(Html.fromHtml((tooltip)));
            tvTooltip.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public List<String> getInputValue() {
        // no input
        return null;
    }

    /**
     * true sets the margin view to GONE so it takes no space; false makes it visible again.
     */
    public void hideTopMargin(boolean fHide) {
        LinearLayout llMargin =  itemView.findViewById(rg.getViewRId("formitemGroupTopMargin"));
        if (fHide) {
            llMargin.setVisibility(View.GONE);
        } else {
            llMargin.setVisibility(View.VISIBLE);
        }
    }
}
