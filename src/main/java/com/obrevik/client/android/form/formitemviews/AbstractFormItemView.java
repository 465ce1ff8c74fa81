/*
 * Base for one form field's Android view: the constructor inflates the given layout, looks up the
 * optional label, error, tooltip, prefix and suffix text views by resource name, and stores the
 * item's type and processed tooltip. It then calls initFields and initFormItem, so subclasses
 * build their own widgets while still inside this constructor. After that it applies the label,
 * prefix, suffix and any stored error. Subclass fields assigned in those hooks must not carry
 * declared initializers, since Java runs those after this constructor returns and they would
 * overwrite the values.
 */
package com.obrevik.client.android.form.formitemviews;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.obrevik.client.android.form.ResourceGetter;
import com.obrevik.client.common.itformbuilder.formitems.AbstractFormItem;

import java.util.List;
import java.util.Map;

public abstract class AbstractFormItemView<T extends AbstractFormItem> {

    protected Context context = null;
    protected ResourceGetter rg = null;
    protected LayoutInflater li = null;
    protected View itemView = null;
    protected Map<String, Integer> layoutIds = null;
    protected String inputType = null;
    protected String tooltip = null;
    protected TextView tvLabel = null;
    protected TextView tvError = null;
    protected TextView tvTooltip = null;
    protected TextView tvPrefixTxt = null;
    protected TextView tvSuffixTxt = null;

    public AbstractFormItemView(Integer viewId, T formItem, LayoutInflater li, Context context, Map<String, Integer> layoutIds){

        this.context = context;
        this.rg = ResourceGetter.getInstance(context);
        this.li = li;
        this.itemView = li.inflate(viewId, null);
        this.layoutIds = layoutIds;

        int rIdInt = 0;

        // A zero id from the resource lookup means the layout has no such view, and the matching
        // field stays null, so code that uses it must handle null.
        rIdInt = rg.getViewRId("formitemLabel");
        if (rIdInt != 0) {
            this.tvLabel = itemView.findViewById(rIdInt);
        }

        rIdInt = rg.getViewRId("formitemError");
        if (rIdInt != 0) {
            this.tvError = itemView.findViewById(rIdInt);
        }

        rIdInt = rg.getViewRId("formitemTooltip");
        if (rIdInt != 0) {
            this.tvTooltip = itemView.findViewById(rIdInt);
        }

        rIdInt = rg.getViewRId("formitemPrefixTxt");
        if (rIdInt != 0) {
            this.tvPrefixTxt = itemView.findViewById(rIdInt);
        }

        rIdInt = rg.getViewRId("formitemSuffixTxt");
        if (rIdInt != 0) {
            this.tvSuffixTxt = itemView.findViewById(rIdInt);
        }

        // The tooltip is computed before the hooks run so initFormItem can read it; an empty
        // tooltip is kept as an empty string, never null.
        this.inputType = formItem.getType();

        if (!formItem.getTooltip().isEmpty()) {
            this.tooltip = textProcessor(formItem.getTooltip());
        } else {
            this.tooltip = "";
        }

        // initFields runs first so that containers it creates exist when initFormItem fills them.
        initFields();
        initFormItem(formItem);

        // The label is set after initFormItem, so any text a subclass puts into tvLabel during the
        // hook is replaced here.
        if (tvLabel != null){ tvLabel.setText(formItem.getLabel()); }

        if (!formItem.getPrefixTxt().isEmpty() && tvPrefixTxt != null){
            tvPrefixTxt.setText(Html.fromHtml(textProcessor(formItem.getPrefixTxt())));
            tvPrefixTxt.setVisibility(View.VISIBLE);
        }

        if (!formItem.getSuffixTxt().isEmpty() && tvSuffixTxt != null){
            tvSuffixTxt.setText(Html.fromHtml(textProcessor(formItem.getSuffixTxt())));
            tvSuffixTxt.setVisibility(View.VISIBLE);
        }

        // An error is shown only when the item is invalid and also has a non-empty message; an
        // invalid item without a message shows nothing.
        if (!formItem.isValid() && !formItem.getErrorMsg().isEmpty()){
            displayError(formItem.getErrorMsg());
        }

    }

    /**
     * Runs before initFormItem; the selectable base overrides it to create the option map that
     * initFormItem then fills.
     */
    protected void initFields(){
        // do nothing
    }

    public View getItemView() {
        return this.itemView;
    }

    public void clearError(){
        if (this.tvError != null){
            this.tvError.setText("");
            this.tvError.setVisibility(View.GONE);
        }
    }

    public void displayError(String message){
        if (this.tvError != null){
            this.tvError.setText(message);
            this.tvError.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Subclasses return the current input as strings; single-value fields return a list with one
     * element.
     */
    abstract public List<String> getInputValue();

    abstract protected void initFormItem(T formItem);

    /**
     * Turns the bracket markup into HTML for Html.fromHtml; the last pattern matches a literal
     * backslash followed by n, not a newline character. Example: [b]Hi[/b]\n becomes
     * <strong>Hi</strong><br />.
     */
    protected String textProcessor(String text) {
        return text.replace("[b]", "<strong>")
                .replace("[/b]", "</strong>")
                .replace("[i]", "<i>")
                .replace("[/i]", "</i>")
                .replace("\\n", "<br />");
    }

}
