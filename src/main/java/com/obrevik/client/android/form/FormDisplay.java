package com.obrevik.client.android.form;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.obrevik.client.android.form.formitemviews.AbstractFormItemView;
import com.obrevik.client.android.form.formitemviews.FormItemViewCheckbox;
import com.obrevik.client.android.form.formitemviews.FormItemViewDate;
import com.obrevik.client.android.form.formitemviews.FormItemViewGroup;
import com.obrevik.client.android.form.formitemviews.FormItemViewNumber;
import com.obrevik.client.android.form.formitemviews.FormItemViewRadio;
import com.obrevik.client.android.form.formitemviews.FormItemViewSelect;
import com.obrevik.client.android.form.formitemviews.FormItemViewText;
import com.obrevik.client.common.itformbuilder.ITForm;
import com.obrevik.client.common.itformbuilder.ITFormBuilder;
import com.obrevik.client.common.itformbuilder.formitems.AbstractFormItem;
import com.obrevik.client.common.itformbuilder.formitems.AbstractFormItemText;
import com.obrevik.client.common.itformbuilder.formitems.FormItemCheckbox;
import com.obrevik.client.common.itformbuilder.formitems.FormItemDate;
import com.obrevik.client.common.itformbuilder.formitems.FormItemGroup;
import com.obrevik.client.common.itformbuilder.formitems.FormItemNumber;
import com.obrevik.client.common.itformbuilder.formitems.FormItemRadio;
import com.obrevik.client.common.itformbuilder.formitems.FormItemSelect;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Class for generating user interface from json form
 */
public class FormDisplay implements View.OnClickListener {
    //layout names for each element in form
    static final public String SUBMIT = "submit";
    /**
     * Values match keys in defaultLayoutIds. Only names that are keys there are accepted by
     * setLayout.
     */
    static final public String NUMBER_DIALOG = "number_dialog";
    static final public String SELECT_DIALOG = "select_dialog";
    static final public String CHECKBOX_OTHER = "other_checkbox";
    static final public String RADIO_OTHER = "other_radio";
    static final public String SELECT_ROW_HEADER = "select_row_header";
    static final public String SELECT_ROW_MULTIPLE = "select_row_multiple";
    static final public String SELECT_ROW_MULTIPLE_OTHER = "select_row_multiple_other";
    static final public String SELECT_ROW_SINGLE = "select_row_single";
    static final public String SELECT_ROW_SINGLE_OTHER = "select_row_single_other";
    static final public String DEFAULT_LAYOUT_PREFIX = "formitem_";

    private ResourceGetter rg = null;
    private LayoutInflater li = null;
    private Context context = null;
    private ITForm form = null;
    private FormSubmitCallback submitCallback = null;
    private Map<String, AbstractFormItemView> formItemViews = null;
    private Map<String, Integer> layoutIds = null;
    private Map<String, String> defaultLayoutIds = null;
    private Map<String, Class> itemViewClassMap = null;
    private Map<String, Class> itemClassMap = null;

    private boolean firstItemAdded = false;

    /**
     * Constructor gets ResourceGetter and LayoutInflater and init layout map
     *
     * @param context Context
     *
     */
    public FormDisplay(Context context) {
        this.context = context;
        li = LayoutInflater.from(context);
        // Kept in insertion order, so views are returned and submitted in the form's item order.
        formItemViews = new LinkedHashMap<>();
        // Shares one process-wide ResourceGetter, which holds the first Context it was given.
        rg = ResourceGetter.getInstance(context);
        layoutIds = new HashMap<>();
        initMaps();
    }

    public ITForm display(String formJsonString, ViewGroup parentView) throws IOException {
        ObjectMapper mapper = new ObjectMapper();
        JsonNode jsonNode = mapper.readTree(formJsonString);
        return displayProcess(jsonNode, parentView, true);
    }

    public ITForm display(JsonNode formJsonNode, ViewGroup parentView) {
        return displayProcess(formJsonNode, parentView, true);
    }

    public ITForm displayWithoutSubmit(String formJsonString, ViewGroup parentView) throws IOException {
        ObjectMapper mapper = new ObjectMapper();
        JsonNode jsonNode = mapper.readTree(formJsonString);
        return displayProcess(jsonNode, parentView, false);
    }

    public ITForm displayWithoutSubmit(JsonNode formJsonNode, ViewGroup parentView) {
        return displayProcess(formJsonNode, parentView, false);
    }

    private ITForm displayProcess(@NonNull JsonNode formJsonNode, @NonNull ViewGroup parentView, boolean addSubmitButton) {
        //first remove all views (clean, renew)
        parentView.removeAllViews();
        formItemViews.clear();
        parentView.setFocusableInTouchMode(true);
        //get ITFormBuilder instance
        ITFormBuilder itFormBuilder = ITFormBuilder.getInstance();
        form = itFormBuilder.buildForm(formJsonNode);

        // Must run after the user's setLayout calls and before views are built. It fills only the
        // types that were not overridden.
        setLayouts();

        firstItemAdded = false;
        //display every item
        for (Map.Entry<String, AbstractFormItem> item : this.form.getFormItems().entrySet()) {
            //get specific item view based on item type
            AbstractFormItemView newFormItem = getFormItemView(item.getValue());
            // Items with an unknown type, a missing layout or a failed constructor give null and
            // are left out of the form.
            if (newFormItem != null) {
                //hide top margin for first group
                if (!firstItemAdded && "group".equals(item.getValue().getType())) {
                    ((FormItemViewGroup) newFormItem).hideTopMargin(!firstItemAdded);
                }
                //create views to be able to access them later
                this.formItemViews.put(item.getKey(), newFormItem);
                parentView.addView(this.formItemViews.get(item.getKey()).getItemView());
                firstItemAdded = true;
            }
        }

        //show submit button (optional)
        if (addSubmitButton) {
            displaySubmitButton(parentView);
        }

        return form;
    }

    /**
     * display submit button for form
     *
     * @param parentView ViewGroup
     *
     */
    public void displaySubmitButton(ViewGroup parentView) {
        //inflate submit button view and add it to button layout
        View submitView = li.inflate(layoutIds.get(SUBMIT), null);
        Button submitButton = (Button) submitView.findViewById(rg.getViewRId("formitemSubmitButton"));
        parentView.addView(submitView);
        //set this class as click listener
        submitButton.setOnClickListener(this);
    }

    /**
     * sets submit callback to form element
     *
     * @param submitCallback FormSubmitCallback
     *
     */
    public void setSubmitCallback(FormSubmitCallback submitCallback) {
        this.submitCallback = submitCallback;
    }

    /**
     * Copies each view's input into the form item. select, checkbox and radio keep the whole list.
     * Other types keep only the first value, and stay unchanged when the input is empty.
     */
    public void setInputValuesIntoForm() {
        //go through every formItem and implicitly set the value into form
        Map<String, AbstractFormItem> formItems = form.getFormItems();
        for (Map.Entry<String, AbstractFormItemView> formItemView : this.formItemViews.entrySet()) {
            // Relies on every view key existing in the current form; displayProcess drops the
            // views of an earlier form.
            AbstractFormItem formItem = formItems.get(formItemView.getKey());
            //groups are not considered as input elements
            if (!"group".equals(formItem.getType())) {
                List<String> inputValue = formItemView.getValue().getInputValue();
                if ("select".equals(formItem.getType()) || "checkbox".equals(formItem.getType()) || "radio".equals(formItem.getType())) {
                    formItem.setValue(inputValue);
                } else if (!inputValue.isEmpty()) {
                    formItem.setValue(inputValue.get(0));
                }
            }
        }
    }

    /**
     * return form item view object based on type (maps type to objects)
     *
     * @param formItem AbstractFormItem
     *
     * @return AbstractFormItemView
     */
    @Nullable
    private AbstractFormItemView getFormItemView(AbstractFormItem formItem) {
        AbstractFormItemView object = null;
        //check if layout exists for given item
        if (layoutIds.get(formItem.getType()) != null) {
            if (itemClassMap.containsKey(formItem.getType())) {
                //get class object for given formItem type
                Class itemClass = itemClassMap.get(formItem.getType());
                Class itemViewClass;
                // if class override set, use this specific class object instead
                if (itemViewClassMap.containsKey(formItem.getType() + "|" + formItem.getName())) {
                    itemViewClass = itemViewClassMap.get(formItem.getType() + "|" + formItem.getName());
                } else {
                    itemViewClass = itemViewClassMap.get(formItem.getType());
                }
                Integer layoutId;
                // if specific layout override set, use this specific layout instead
                if (layoutIds.containsKey(formItem.getType() + "|" + formItem.getName())) {
                    layoutId = layoutIds.get(formItem.getType() + "|" + formItem.getName());
                } else {
                    layoutId = layoutIds.get(formItem.getType());
                }
                try {
                    //get constructor of class based on objects
                    Constructor<?> ctor = itemViewClass.getConstructor(Integer.class, itemClass, LayoutInflater.class, Context.class, Map.class);
                    //instantiate new object and pass parameters to its constructor
                    object = (AbstractFormItemView) ctor.newInstance(layoutId, formItem, li, context, layoutIds);
                } catch (Exception ignored) {
                }
            }
        }
        return object;
    }

    /**
     * clear all errors on fields
     */
    public void clearErrors() {
        for (AbstractFormItemView formItem : formItemViews.values()) {
            formItem.clearError();
        }
    }

    @Override
    public void onClick(View v) {
        //check id of clicked element
        if (v.getId() == rg.getViewRId("formitemSubmitButton")) {
            //set values into generated form
            setInputValuesIntoForm();
            //call callback with form and views
            if (submitCallback != null) {
                submitCallback.formSubmitted(form, formItemViews);
            }
        }
    }


    /**
     * set layout id for given element, layout should be maintained in your project layout folder
     *
     * @param layoutName String
     * @param resName String
     *
     * @return boolean
     */
    public boolean setLayout(String layoutName, String resName) {
        // Returns false when the layout name is not known or the resource does not exist. In that
        // case the default from setLayouts stays.
        int layoutRId;
        boolean result = false;
        //check if given layout name is applicable
        if (defaultLayoutIds.containsKey(layoutName)) {
            //get id of given layout
            layoutRId = rg.getLayoutRId(resName);
            //check if layout res name is valid
            if (layoutRId != 0) {
                this.layoutIds.put(layoutName, layoutRId);
                result = true;
            }
        }
        return result;
    }

    /**
     * set specific layout override for given element, layout should be maintained in your project layout folder
     * input name should be named based on element (eg staduimConfirmPassword)
     *
     * @param layoutName String
     * @param inputName String
     * @param resName String
     *
     * @return boolean
     */
    public boolean setLayout(String layoutName, String inputName, String resName) {
        // Stored as "type|inputName" so that getFormItemView can prefer it over the type-wide
        // layout.
        int layoutRId;
        boolean result = false;
        //check if given layout name is applicable
        if (defaultLayoutIds.containsKey(layoutName)) {
            //get id of given layout
            layoutRId = rg.getLayoutRId(resName);
            //check if layout res name is valid
            if (layoutRId != 0) {
                this.layoutIds.put(layoutName + "|" + inputName, layoutRId);
                result = true;
            }
        }
        return result;
    }

    /**
     * go through layout map and set id based on their res names
     */
    private void setLayouts() {
        for (Map.Entry<String,String> entry : defaultLayoutIds.entrySet()) {
            //if layout id is not set, then it has not been overridden so set default layout for it
            if (!layoutIds.containsKey(entry.getKey())) {
                //get id based on string name
                int layoutRId = rg.getLayoutRId(entry.getValue());
                //if not valid id, then layout not exists, get default layout
                if (layoutRId == 0) {
                    layoutRId = rg.getLayoutRId(DEFAULT_LAYOUT_PREFIX + "text");
                }
                this.layoutIds.put(entry.getKey(), layoutRId);
            }
        }
    }

    /**
     * overwrite item view class based on input type
     * @param inputType String
     * @param itemViewClass Class
     */
    public void addItemViewClassOverride(String inputType, Class itemViewClass) {
        // An empty type is ignored. A key like "text|email" passes through from the three-argument
        // overload.
        if (!inputType.isEmpty()) {
            this.itemViewClassMap.put(inputType, itemViewClass);
        }
    }

    /**
     * overwrite item view class based on input type (text, checkbox...) or input name to have more specific overrides (emailAddress)
     * @param inputType String
     * @param inputName String
     * @param itemViewClass Class
     */
    public void addItemViewClassOverride(String inputType, String inputName, Class itemViewClass) {
        // An empty input name makes the override apply to the whole type.
        if (inputName.isEmpty()) {
            this.addItemViewClassOverride(inputType, itemViewClass);
        } else {
            this.addItemViewClassOverride(inputType + "|" + inputName, itemViewClass);
        }
    }

    public Map<String, AbstractFormItemView> getFormItemViews() {
        return formItemViews;
    }

    /**
     * Type names must match the strings ITFormBuilder puts in getType. text, email, tel, password
     * and multiline share one text view and item class.
     */
    private void initMaps() {
        //initialise map which maps element types to specific layout names, in order of renaming becomes easier
        this.defaultLayoutIds = new HashMap<>();
        this.defaultLayoutIds.put("text", DEFAULT_LAYOUT_PREFIX + "text");
        this.defaultLayoutIds.put("email", DEFAULT_LAYOUT_PREFIX + "email");
        this.defaultLayoutIds.put("tel", DEFAULT_LAYOUT_PREFIX + "tel");
        this.defaultLayoutIds.put("password", DEFAULT_LAYOUT_PREFIX + "password");
        this.defaultLayoutIds.put("number", DEFAULT_LAYOUT_PREFIX + "number");
        this.defaultLayoutIds.put("date", DEFAULT_LAYOUT_PREFIX + "date");
        this.defaultLayoutIds.put("multiline", DEFAULT_LAYOUT_PREFIX + "multiline");
        this.defaultLayoutIds.put("select", DEFAULT_LAYOUT_PREFIX + "select");
        this.defaultLayoutIds.put("checkbox", DEFAULT_LAYOUT_PREFIX + "checkbox");
        this.defaultLayoutIds.put("radio", DEFAULT_LAYOUT_PREFIX + "radio");
        this.defaultLayoutIds.put("group", DEFAULT_LAYOUT_PREFIX + "group");
        this.defaultLayoutIds.put("number_dialog", DEFAULT_LAYOUT_PREFIX + "number_dialog");
        this.defaultLayoutIds.put("select_dialog", DEFAULT_LAYOUT_PREFIX + "select_dialog");
        this.defaultLayoutIds.put("other_checkbox", DEFAULT_LAYOUT_PREFIX + "other_checkbox");
        this.defaultLayoutIds.put("other_radio", DEFAULT_LAYOUT_PREFIX + "other_radio");
        this.defaultLayoutIds.put("select_row_header", DEFAULT_LAYOUT_PREFIX + "select_row_header");
        this.defaultLayoutIds.put("select_row_multiple", DEFAULT_LAYOUT_PREFIX + "select_row_multiple");
        this.defaultLayoutIds.put("select_row_multiple_other", DEFAULT_LAYOUT_PREFIX + "select_row_multiple_other");
        this.defaultLayoutIds.put("select_row_single", DEFAULT_LAYOUT_PREFIX + "select_row_single");
        this.defaultLayoutIds.put("select_row_single_other", DEFAULT_LAYOUT_PREFIX + "select_row_single_other");
        this.defaultLayoutIds.put("submit", DEFAULT_LAYOUT_PREFIX + "submit");

        //initialise map which maps element types to specific view objects, in order of renaming becomes easier
        this.itemViewClassMap = new HashMap<>();
        this.itemViewClassMap.put("text", FormItemViewText.class);
        this.itemViewClassMap.put("email", FormItemViewText.class);
        this.itemViewClassMap.put("tel", FormItemViewText.class);
        this.itemViewClassMap.put("password", FormItemViewText.class);
        this.itemViewClassMap.put("multiline", FormItemViewText.class);
        this.itemViewClassMap.put("number", FormItemViewNumber.class);
        this.itemViewClassMap.put("date", FormItemViewDate.class);
        this.itemViewClassMap.put("select", FormItemViewSelect.class);
        this.itemViewClassMap.put("checkbox", FormItemViewCheckbox.class);
        this.itemViewClassMap.put("radio", FormItemViewRadio.class);
        this.itemViewClassMap.put("group", FormItemViewGroup.class);

        //initialise map which maps element types to specific item objects, in order of renaming becomes easier
        this.itemClassMap = new HashMap<>();
        this.itemClassMap.put("text", AbstractFormItemText.class);
        this.itemClassMap.put("email", AbstractFormItemText.class);
        this.itemClassMap.put("tel", AbstractFormItemText.class);
        this.itemClassMap.put("password", AbstractFormItemText.class);
        this.itemClassMap.put("multiline", AbstractFormItemText.class);
        this.itemClassMap.put("number", FormItemNumber.class);
        this.itemClassMap.put("date", FormItemDate.class);
        this.itemClassMap.put("select", FormItemSelect.class);
        this.itemClassMap.put("checkbox", FormItemCheckbox.class);
        this.itemClassMap.put("radio", FormItemRadio.class);
        this.itemClassMap.put("group", FormItemGroup.class);
    }

    /**
     * interface for form item view callback
     */
    public interface FormSubmitCallback {
        void formSubmitted(ITForm form, Map<String, AbstractFormItemView> formItemViews);
    }
}
