/*
 * Holds the mutable state of one row in the select list; the adapter reads and writes these public
 * fields directly. The five-argument constructor leaves isOther false.
 */
package com.obrevik.client.android.form.formitemviews;

public class FormItemSelectListItem {

    /**
     * For the other row this holds the typed text; for regular rows, single-choice clicks compare
     * it with equals to decide which rows are checked.
     */
    public String value = "";
    public String name = "";
    public boolean isDisabled = false;
    public boolean isLabel = false;
    public boolean isChecked = false;
    public boolean isOther = false;

    public FormItemSelectListItem(String value, String name, boolean isDisabled, boolean isLabel, boolean isChecked){
        this.value = value;
        this.name = name;
        this.isDisabled = isDisabled;
        this.isLabel = isLabel;
        this.isChecked = isChecked;
    }

    public FormItemSelectListItem(String value, String name, boolean isDisabled, boolean isLabel, boolean isChecked, boolean isOther){
        this.value = value;
        this.name = name;
        this.isDisabled = isDisabled;
        this.isLabel = isLabel;
        this.isChecked = isChecked;
        this.isOther = isOther;
    }

}
