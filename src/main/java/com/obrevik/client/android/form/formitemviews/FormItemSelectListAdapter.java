/*
 * Backs a list-based select dialog: getView builds one row per FormItemSelectListItem, and onClick
 * toggles the items' isChecked flags, which getValues and getNames later read. A row is a group
 * label, a regular option or the single free-text other row. isMultiple and isRequired choose the
 * behaviour: multiple or optional choices use checkbox-style rows that can be unchecked, while a
 * required single choice acts like radio buttons. For a single choice without an other row, a pick
 * writes the chosen name into etNames, stores its value under key 1 in optionViewIds and dismisses
 * the dialog.
 */
package com.obrevik.client.android.form.formitemviews;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.obrevik.client.android.form.ResourceGetter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FormItemSelectListAdapter extends ArrayAdapter<FormItemSelectListItem> implements View.OnClickListener {

    /**
     * Prefix for the tags of the regular rows' checkables, followed by the position, for example
     * cb_3 for row 3; onClick compares these tags to check exactly one button.
     */
    public static final String CB_PREFIX = "cb_";
    protected ResourceGetter rg;
    protected Map<String, Integer> layoutIds;
    private ArrayList<FormItemSelectListItem> dataSet;
    private ListView listView;
    private boolean isMultiple = false;
    private boolean isRequired = false;
    private boolean hasOtherOption = false;
    private int colorDisabled = 0;
    /**
     * Set by getView when it binds the other row; until then it stays -1, which no row tag can
     * equal, so other-row handling in onClick is skipped.
     */
    private int otherOptionPosition = -1;
    private Dialog dialog = null;
    private EditText etNames = null;
    private Map<Integer, String> optionViewIds = null;
    private LayoutInflater inflater;
    /**
     * Holds every regular row's checkable created by getView; single-choice clicks use it to set
     * all buttons at once by comparing tags.
     */
    private List<CompoundButton> compoundButtonGroup = new ArrayList<>();


    public FormItemSelectListAdapter(ArrayList<FormItemSelectListItem> dataSet, Context context, boolean isMultiple, boolean isRequired, Dialog dialog, EditText etNames, Map<Integer, String> optionViewIds, ListView listView, Map<String, Integer> layoutIds) {

        super(context, layoutIds.get("select_row_single"), dataSet);

        this.rg = ResourceGetter.getInstance(context);
        this.dataSet = dataSet;
        this.isMultiple = isMultiple;
        this.isRequired = isRequired;
        this.dialog = dialog;
        this.etNames = etNames;
        this.inflater = LayoutInflater.from(context);
        this.colorDisabled = ContextCompat.getColor(context, rg.getColorRId("header_title"));
        this.dialog = dialog;
        this.etNames = etNames;
        this.optionViewIds = optionViewIds;
        this.listView = listView;
        this.layoutIds = layoutIds;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        FormItemSelectListItem item = getItem(position);

        View resultView;
        // Rows are inflated fresh on each call and convertView is not reused, so every call
        // creates new views and, for the other row, a new TextWatcher.
        if (item.isLabel) {
            resultView = inflater.inflate(this.layoutIds.get("select_row_header"), parent, false);
            TextView tvValue = resultView.findViewById(rg.getViewRId("formitemSelectLabel"));
            tvValue.setText(item.name);
        } else {
            if (item.isOther) {
                hasOtherOption = true;
                otherOptionPosition = position;
                int layoutResource;
                // Multiple or optional choices use the checkbox-style layouts; only a required
                // single choice gets the single layouts.
                if (isMultiple || !isRequired) {
                    layoutResource = layoutIds.get("select_row_multiple_other");
                } else {
                    layoutResource = layoutIds.get("select_row_single_other");
                }

                resultView = inflater.inflate(layoutResource, parent, false);

                CompoundButton cbOther = resultView.findViewById(rg.getViewRId("formitemOtherCheckable"));
                EditText etOther = resultView.findViewById(rg.getViewRId("formitemOtherValue"));

                if (item.isChecked) {
                    cbOther.setChecked(true);
                    etOther.setEnabled(true);
                    etOther.setText(item.value);
                    etOther.setVisibility(View.VISIBLE);
                } else {
                    cbOther.setChecked(false);
                    etOther.setEnabled(false);
                    etOther.setText("");
                    etOther.setVisibility(View.GONE);
                }

                // Copies the trimmed text into the other item's value on every edit, so getValues
                // and getNames see typed text without reading the view. It is added after the
                // setText above, so that initial text does not fire it.
                etOther.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                        getItem(otherOptionPosition).value = s.toString().trim();
                    }
                });

            } else {
                int layoutResource;
                if (isMultiple || !isRequired) {
                    layoutResource = layoutIds.get("select_row_multiple");
                } else {
                    layoutResource = layoutIds.get("select_row_single");
                }

                resultView = inflater.inflate(layoutResource, parent, false);
                TextView tvValue = resultView.findViewById(rg.getViewRId("formitemSelectLabel"));
                tvValue.setText(item.name);
                CompoundButton cbSelect = resultView.findViewById(rg.getViewRId("formitemSelectCheckable"));
                // The button's tag is cb_ plus the position, unlike the row's tag, which is the
                // bare position; onClick parses only the row tag as a number.
                cbSelect.setTag(CB_PREFIX + position);
                if (item.isChecked) {
                    cbSelect.setChecked(true);
                }
                if (item.isDisabled) {
                    tvValue.setTextColor(colorDisabled);
                    cbSelect.setEnabled(false);
                }
                // contains only skips the same button instance; because rows are inflated fresh,
                // each new row view adds another button to the group.
                if (!compoundButtonGroup.contains(cbSelect)) {
                    compoundButtonGroup.add(cbSelect);
                }
            }
        }

        // The row tag is the position as text; onClick parses it back, and findViewWithTag uses it
        // to locate the other row's view.
        resultView.setTag(String.valueOf(position));
        resultView.setOnClickListener(this);

        return resultView;
    }

    @Override
    public void onClick(View v) {

        int clickedViewTag;

        try {
            // Clicks on views whose tag is not a numeric string are ignored.
            clickedViewTag = Integer.valueOf((String)v.getTag());
        } catch(Exception e) {
            return;
        }

        if (clickedViewTag == otherOptionPosition) {

            onOtherCheckableClick(v);
            return;

        } else {

            FormItemSelectListItem item;

            try {
                item = getItem(clickedViewTag);
            } catch(Exception e) {
                return;
            }

            // Labels, disabled rows and other-type items are ignored here; the other row is
            // reached through its position above.
            if (item == null || item.isLabel || item.isDisabled || item.isOther) {
                return;
            }

            if (item.isChecked) {

                // Only multiple or optional choices can uncheck; for a required single choice,
                // tapping the checked row does nothing.
                if (isMultiple || !isRequired) {

                    CheckBox checkbox = v.findViewById(rg.getViewRId("formitemSelectCheckable"));
                    checkbox.setChecked(false);
                    item.isChecked = false;

                    // For an optional single choice without an other row, unchecking clears the
                    // shown names and the stored value and closes the dialog.
                    if (!isMultiple && !isRequired && !hasOtherOption) {
                        etNames.setText("");
                        optionViewIds.clear();
                        dialog.dismiss();
                    }
                }

            } else {
                if (isMultiple) {
                    CheckBox checkbox = v.findViewById(rg.getViewRId("formitemSelectCheckable"));
                    checkbox.setChecked(true);
                    item.isChecked = true;
                } else {
                    // In single mode, each regular row whose value equals the clicked one is
                    // checked and every other regular row is unchecked, so rows that share a value
                    // are checked together; checkOk records whether any row matched.
                    boolean checkOk = false;
                    for (FormItemSelectListItem rowItem : dataSet) {

                        if (!rowItem.isLabel && !rowItem.isDisabled && !rowItem.isOther) {
                            rowItem.isChecked = rowItem.value.equals(item.value);

                            if (rowItem.isChecked) {
                                checkOk = true;
                            }
                        }
                    }

                    // With an other row, only the button whose cb_ tag matches the clicked one
                    // stays checked. The other row is cleared and its item unchecked only when
                    // findViewWithTag finds its view in the list.
                    if (hasOtherOption) {

                        CompoundButton checkable = v.findViewById(rg.getViewRId("formitemSelectCheckable"));

                        for(CompoundButton rb : compoundButtonGroup){
                            rb.setChecked(checkable.getTag().equals(rb.getTag()));
                        }

                        if (otherOptionPosition != -1) {

                            View otherRowView = listView.findViewWithTag(String.valueOf(otherOptionPosition));

                            if(otherRowView != null) {
                                CompoundButton cbOther = otherRowView.findViewById(rg.getViewRId("formitemOtherCheckable"));
                                EditText etOther = otherRowView.findViewById(rg.getViewRId("formitemOtherValue"));

                                cbOther.setChecked(false);
                                etOther.setEnabled(false);
                                // Setting empty text fires that row's TextWatcher, which resets
                                // the other item's value to an empty string.
                                etOther.setText("");
                                etOther.setVisibility(View.GONE);

                                getItem(otherOptionPosition).isChecked = false;
                            }
                        }
                    }

                    // The dialog closes on a pick only when there is no other row; with an other
                    // row it stays open after a selection.
                    if (checkOk && dialog != null && etNames != null && optionViewIds != null && !hasOtherOption) {
                        etNames.setText(item.name);
                        optionViewIds.clear();
                        optionViewIds.put(1, item.value);
                        dialog.dismiss();
                    }
                }
            }
        }
    }

    public ArrayList<FormItemSelectListItem> getDataSet(){ return this.dataSet; }

    /**
     * Collects the values of checked non-label rows in list order; the other row counts only when
     * its typed value is non-empty. Example: option a checked and other checked with empty text
     * gives [a].
     */
    public ArrayList<String> getValues() {

        ArrayList<String> values = new ArrayList<>();

        for (FormItemSelectListItem rowItem: dataSet) {
            if (!rowItem.isLabel) {
                if (rowItem.isChecked) {
                    if (!rowItem.isOther || !rowItem.value.isEmpty()) {
                        values.add(rowItem.value);
                    }
                }
            }
        }

        return values;
    }

    /**
     * Same selection rule as getValues but returns display names, using the typed text as the
     * other row's name.
     */
    public ArrayList<String> getNames() {

        ArrayList<String> names = new ArrayList<>();

        for (FormItemSelectListItem rowItem: dataSet) {
            if(!rowItem.isLabel) {
                if (rowItem.isChecked) {
                    if (!rowItem.isOther) {
                        names.add(rowItem.name);
                    } else {
                        if (!rowItem.value.isEmpty()) {
                            names.add(rowItem.value);
                        }
                    }
                }
            }
        }

        return names;
    }

    /**
     * Example: names Red and Blue give "Red, Blue"; with nothing checked the result is an empty
     * string.
     */
    public String getNamesAsString(){
        return TextUtils.join( ", ", getNames());
    }

    /**
     * v is the other row's view. Checking shows the field with the stored value; unchecking is
     * allowed only for multiple or optional choices, and clearing its text also resets the item's
     * value through the TextWatcher. In single mode, checking other unchecks every regular button
     * and item.
     */
    private void onOtherCheckableClick(View v){

        if (otherOptionPosition != -1) {

            FormItemSelectListItem item;

            try {
                item = getItem(otherOptionPosition);
            } catch(Exception e) {
                return;
            }

            EditText etOther = v.findViewById(rg.getViewRId("formitemOtherValue"));

            if (item.isChecked) {
                if (isMultiple || !isRequired) {
                    item.isChecked = false;
                    etOther.setEnabled(false);
                    etOther.setText("");
                    etOther.setVisibility(View.GONE);
                }
            } else {
                item.isChecked = true;
                etOther.setEnabled(true);
                etOther.setText(item.value);
                etOther.setVisibility(View.VISIBLE);

                if (!isMultiple) {

                    for(CompoundButton rb : compoundButtonGroup){
                        rb.setChecked(false);
                    }

                    for (FormItemSelectListItem rowItem: dataSet) {
                        if(!rowItem.isLabel && !rowItem.isDisabled && !rowItem.isOther) {
                            rowItem.isChecked = false;
                        }
                    }
                }
            }
        }
    }

}
