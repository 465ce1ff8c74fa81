/*
 * Shared base for choice-type field views: initFields, which the base constructor calls before
 * initFormItem, creates an empty option map and clears the other-option field so that subclasses
 * can fill both during initFormItem. The base class is parameterised with
 * AbstractFormItemSelectable itself, so initFormItem receives that type rather than T.
 */
package com.obrevik.client.android.form.formitemviews;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.EditText;

import com.obrevik.client.common.itformbuilder.formitems.AbstractFormItemSelectable;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractFormItemViewSelectable <T extends AbstractFormItemSelectable> extends AbstractFormItemView<AbstractFormItemSelectable> {

    protected Map<Integer, String> optionViewIds;
    protected EditText etOther;

    public AbstractFormItemViewSelectable(Integer viewId, T formItem, LayoutInflater li, Context context, Map<String, Integer> layoutIds){
        super(viewId, formItem, li, context, layoutIds);
    }

    @Override
    protected void initFields(){
        this.optionViewIds = new HashMap<>();
        this.etOther = null;
    }
}
