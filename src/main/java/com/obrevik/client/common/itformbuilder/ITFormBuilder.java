/*
 * Turns a JSON array of field descriptions into an ITForm of typed form items. buildForm walks the
 * array and drops entries that lack a usable type, name, value or label. It routes each remaining
 * entry by its type string to the text-like builder, the selectable builder or inline group
 * creation. All three paths end in fillFormItemBasics, which copies shared attributes and assigns
 * a running display order from the orderNum counter. That counter lives on the single shared
 * instance and is reset at the start of every buildForm call, so numbering restarts at 1 for each
 * form.
 */
package com.obrevik.client.common.itformbuilder;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.JsonNodeType;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.obrevik.client.common.itformbuilder.formitems.AbstractFormItem;
import com.obrevik.client.common.itformbuilder.formitems.AbstractFormItemSelectable;
import com.obrevik.client.common.itformbuilder.formitems.AbstractFormItemText;
import com.obrevik.client.common.itformbuilder.formitems.FormItemCheckbox;
import com.obrevik.client.common.itformbuilder.formitems.FormItemDate;
import com.obrevik.client.common.itformbuilder.formitems.FormItemEmail;
import com.obrevik.client.common.itformbuilder.formitems.FormItemGroup;
import com.obrevik.client.common.itformbuilder.formitems.FormItemMultiline;
import com.obrevik.client.common.itformbuilder.formitems.FormItemNumber;
import com.obrevik.client.common.itformbuilder.formitems.FormItemPassword;
import com.obrevik.client.common.itformbuilder.formitems.FormItemRadio;
import com.obrevik.client.common.itformbuilder.formitems.FormItemSelect;
import com.obrevik.client.common.itformbuilder.formitems.FormItemTel;
import com.obrevik.client.common.itformbuilder.formitems.FormItemText;
import com.obrevik.client.common.itformbuilder.formitems.OptionGroup;
import com.obrevik.client.common.itformbuilder.formitems.OptionItem;

import java.util.ArrayList;

public class ITFormBuilder {
	/**
	 * JSON keys read from each field description; selectable items also read several of them
	 * inside their options object and option groups.
	 */
	public static final String FIELD_OPTGROUPS = "optgroups";
	public static final String FIELD_OPTGROUP_CHOOSE = "optgroup_choose";
	public static final String FIELD_OPTGROUP_LABEL = "optgroup_label";
	public static final String FIELD_OPTIONS = "options";
	public static final String FIELD_TYPE = "type";
	public static final String FIELD_NAME = "name";
	public static final String FIELD_VALUE = "value";
	public static final String FIELD_LABEL = "label";
	public static final String FIELD_PLACEHOLDER = "placeholder";
	public static final String FIELD_MAX = "max";
	public static final String FIELD_MIN = "min";
	public static final String FIELD_MAXLENGTH = "maxlength";
	public static final String FIELD_READONLY = "readonly";
	public static final String FIELD_STEP = "step";
	public static final String FIELD_REQUIRED = "required";
	public static final String FIELD_DISABLED = "disabled";
	public static final String FIELD_MULTIPLE = "multiple";
	public static final String FIELD_CHECKED = "checked";
	public static final String FIELD_OTHER_OPTION = "other_option";
	public static final String FIELD_VALID = "valid";
	public static final String FIELD_ERROR_MSG = "error_msg";
	public static final String FIELD_TOOLTIP = "tooltip";
	public static final String FIELD_IMAGE = "image";
	public static final String FIELD_PREFIX_TXT = "prefix_txt";
	public static final String FIELD_SUFFIX_TXT = "suffix_txt";
	public static final String FIELD_ORDER = "order";

	private static ITFormBuilder instance;
	/**
	 * Next display order handed out by fillFormItemBasics; it advances once per built item,
	 * including items that carry their own explicit order.
	 */
	private int orderNum = 1;
	
	protected ITFormBuilder() {}
	
	/**
	 * Lazily creates the shared builder on first call; later calls return the same object, so
	 * every caller shares its orderNum.
	 */
	public static ITFormBuilder getInstance() {
		if (instance == null) {
			instance = new ITFormBuilder();
		}
		
		return instance;
	}
	
	public ITForm buildForm(JsonNode jsonForm) {
		ITForm form = new ITForm();
		// Restart numbering so the first item of each form gets order 1 unless it sets its own.
		orderNum = 1;
		for (JsonNode jsonNode: jsonForm) {
			// Each array element must be a JSON object, since the cast fails otherwise and put is
			// needed below to fill in a missing label.
			ObjectNode objectNode = (ObjectNode) jsonNode;
			String itemTypeString = "";
			if (objectNode.has(FIELD_TYPE)) {
				JsonNode itemTypeNode = objectNode.get(FIELD_TYPE);
				if (itemTypeNode != null) {
					itemTypeString = itemTypeNode.asText("");
				} else {
					continue;
				}
			} else {
				continue;
			}
			
			// An empty type string drops the entry without error.
			if (!itemTypeString.isEmpty()) {
				if (!objectNode.has(FIELD_LABEL)) {
					// Defaulting the label means the has(FIELD_LABEL) test below always passes, so
					// only a missing name, or a missing value on a non-group item, excludes the
					// entry.
					objectNode.put(FIELD_LABEL, "");
				}
				// Groups need no value; every other type needs both name and value. Type strings
				// outside the listed ones are dropped silently.
				if (objectNode.has(FIELD_NAME) && (objectNode.has(FIELD_VALUE) || "group".equals(itemTypeString)) && objectNode.has(FIELD_LABEL)) {
					if ("text".equals(itemTypeString) || "email".equals(itemTypeString) || "tel".equals(itemTypeString) || 
							"password".equals(itemTypeString) || "number".equals(itemTypeString) || "date".equals(itemTypeString) || 
							"multiline".equals(itemTypeString)) {
						form.addFormItem(getFormItemText(objectNode));
					} else
					if ("select".equals(itemTypeString) || "checkbox".equals(itemTypeString) || "radio".equals(itemTypeString)) {
						form.addFormItem(getFormItemSelectable(objectNode));
					} else 
					if ("group".equals(itemTypeString)) {
						// Groups use the fixed string "group" as both type and name and take only
						// their label from JSON; they still consume an order number.
						FormItemGroup formItemGroup = new FormItemGroup("group", "group", objectNode.get(FIELD_LABEL).asText());
						fillFormItemBasics(formItemGroup, objectNode);
						form.addFormItem(formItemGroup);
					}
				}
			}
		}
		return form;
	}
	
	/**
	 * Any type string not matched below falls to the default and becomes a plain text item. Name,
	 * value and label are read with asText, so a numeric value such as 42 becomes "42".
	 */
	private AbstractFormItem getFormItemText(JsonNode itemObject) {
		AbstractFormItemText formItem;
		switch (itemObject.get(FIELD_TYPE).asText()) {
			case "email":
				formItem = new FormItemEmail(itemObject.get(FIELD_NAME).asText(), itemObject.get(FIELD_VALUE).asText(), itemObject.get(FIELD_LABEL).asText());
				break;
	
			case "tel":
				formItem = new FormItemTel(itemObject.get(FIELD_NAME).asText(), itemObject.get(FIELD_VALUE).asText(), itemObject.get(FIELD_LABEL).asText());
				break;
	
			case "password":
				formItem = new FormItemPassword(itemObject.get(FIELD_NAME).asText(), itemObject.get(FIELD_VALUE).asText(), itemObject.get(FIELD_LABEL).asText());
				break;
	
			case "number":
				formItem = new FormItemNumber(itemObject.get(FIELD_NAME).asText(), itemObject.get(FIELD_VALUE).asText(), itemObject.get(FIELD_LABEL).asText());
				// min, max and step are applied only when present and not JSON null; a value that
				// cannot be read as an int falls back to 0, 100 and 0, so "max": "abc" gives a max
				// of 100.
				if (itemObject.has(FIELD_MIN) && !itemObject.get(FIELD_MIN).isNull()) {
					((FormItemNumber)formItem).setMin(itemObject.get(FIELD_MIN).asInt(0));
				}
				if (itemObject.has(FIELD_MAX) && !itemObject.get(FIELD_MAX).isNull()) {
					((FormItemNumber)formItem).setMax(itemObject.get(FIELD_MAX).asInt(100));
				}
				if (itemObject.has(FIELD_STEP) && !itemObject.get(FIELD_STEP).isNull()) {
					((FormItemNumber)formItem).setStep(itemObject.get(FIELD_STEP).asInt(0));
				}
				break;
	
			case "date":
				formItem = new FormItemDate(itemObject.get(FIELD_NAME).asText(), itemObject.get(FIELD_VALUE).asText(), itemObject.get(FIELD_LABEL).asText());
				break;
	
			case "multiline":
				formItem = new FormItemMultiline(itemObject.get(FIELD_NAME).asText(), itemObject.get(FIELD_VALUE).asText(), itemObject.get(FIELD_LABEL).asText());
				break;
	
			case "text":
			default:
				formItem = new FormItemText(itemObject.get(FIELD_NAME).asText(), itemObject.get(FIELD_VALUE).asText(), itemObject.get(FIELD_LABEL).asText());
				break;
		}
		if (itemObject.has(FIELD_PLACEHOLDER)) {
			formItem.setPlaceholder(itemObject.get(FIELD_PLACEHOLDER).asText(""));
		}
		if (itemObject.has(FIELD_MAXLENGTH)) {
			// A maxlength that cannot be read as an int falls back to -1.
			formItem.setMaxlength(itemObject.get(FIELD_MAXLENGTH).asInt(-1));
		}
		
		fillFormItemBasics(formItem, itemObject);
		
		return formItem;
	}
	
	/**
	 * Any type other than checkbox or radio becomes a select. Option structure comes from
	 * options.optgroups, from a flat options array or, for a checkbox with no options, from the
	 * item's own value; acceptable choices are collected as flat value-to-name pairs.
	 */
	private AbstractFormItem getFormItemSelectable(JsonNode itemObject) {
		AbstractFormItemSelectable formItem;
		ArrayList<String> values = new ArrayList<String>();
		// value may be a single string or an array; empty strings are dropped, so ["a", "", "b"]
		// gives [a, b] and "" gives an empty list.
		if (itemObject.get(FIELD_VALUE).getNodeType() == JsonNodeType.STRING) {
			String selectableValue = itemObject.get(FIELD_VALUE).asText("");
			if (!selectableValue.isEmpty()) {
				values.add(selectableValue);
			}
		} else {
			// Iterating a non-container value such as a number yields no elements, leaving the
			// list empty.
			for (JsonNode node: itemObject.get(FIELD_VALUE)) {
				String selectableValue = node.asText("");
				if (!selectableValue.isEmpty()) {
					values.add(selectableValue);
				}
			}
		}
		
		switch (itemObject.get(FIELD_TYPE).asText()) {
			case "checkbox":
				formItem = new FormItemCheckbox(itemObject.get(FIELD_NAME).asText(), values, itemObject.get(FIELD_LABEL).asText());
				if (itemObject.has(FIELD_CHECKED)) {
					((FormItemCheckbox)formItem).setChecked(itemObject.get(FIELD_CHECKED).asBoolean(false));
				}
				break;
			case "radio":
				formItem = new FormItemRadio(itemObject.get(FIELD_NAME).asText(), values, itemObject.get(FIELD_LABEL).asText());
				break;

			case "select":
			default:
				formItem = new FormItemSelect(itemObject.get(FIELD_NAME).asText(), values, itemObject.get(FIELD_LABEL).asText());
				break;
		}
		
		// Basics must run before the code below, which reads the required flag and suffix text
		// they set.
		fillFormItemBasics(formItem, itemObject);
		
		// Radio items are never multiple; others are multiple only when the key is present, with
		// true as the fallback for a value that cannot be read as a boolean. other_option follows
		// the same rule.
		formItem.setMultiple(!"radio".equals(itemObject.get(FIELD_TYPE).asText()) && itemObject.has(FIELD_MULTIPLE) && itemObject.get(FIELD_MULTIPLE).asBoolean(true));
		formItem.setOtherOptionAllowed(itemObject.has(FIELD_OTHER_OPTION) && itemObject.get(FIELD_OTHER_OPTION).asBoolean(true));
		
		if (itemObject.has(FIELD_OPTIONS)) {
			JsonNode options = itemObject.get(FIELD_OPTIONS);
			// With optgroups, each group that has its own options array becomes a labelled
			// OptionGroup, and groups without one are skipped.
			if (options.has(FIELD_OPTGROUPS)) {
				for (JsonNode optionGroup: options.get(FIELD_OPTGROUPS)) {
					if (optionGroup.has(FIELD_OPTIONS)) {
						String groupLabel = optionGroup.has(FIELD_OPTGROUP_LABEL) ? optionGroup.get(FIELD_OPTGROUP_LABEL).asText("") : "";
						formItem.getOptions().optionGroups.add(getOptionGroupFromOptions(optionGroup.get(FIELD_OPTIONS), groupLabel, formItem));
					}
				}
				
				// optgroup_choose is used only when it has both value and name; otherwise an
				// all-empty choose option is stored.
				if (options.has(FIELD_OPTGROUP_CHOOSE) && options.get(FIELD_OPTGROUP_CHOOSE).has(FIELD_VALUE) && options.get(FIELD_OPTGROUP_CHOOSE).has(FIELD_NAME)) {
					formItem.getOptions().optionGroupChoose = new OptionItem(
							options.get(FIELD_OPTGROUP_CHOOSE).get(FIELD_VALUE).asText(""), 
							options.get(FIELD_OPTGROUP_CHOOSE).get(FIELD_NAME).asText(""), 
							"", 
							false);
				} else {
					formItem.getOptions().optionGroupChoose = new OptionItem("", "", "", false);
				}
			} else {
				// Without optgroups the options node itself is treated as one unlabelled group.
				formItem.getOptions().optionGroups.add(getOptionGroupFromOptions(options, "", formItem));
				formItem.getOptions().optionGroupChoose = new OptionItem("", "", "", false);
			}
		} else if ("checkbox".equals(itemObject.get(FIELD_TYPE).asText())) {
			// A checkbox with no options gets one option built from its own value, named by its
			// suffix text or, when that is empty, by its label.
			OptionGroup actualOptions = new OptionGroup();
			String suffixTxt;
			if (!formItem.getSuffixTxt().isEmpty()) {
				suffixTxt = formItem.getSuffixTxt();
			} else {
				suffixTxt = formItem.getLabel();
			}
			actualOptions.options.add(new OptionItem(
					itemObject.get(FIELD_VALUE).asText(), 
					suffixTxt, 
					"", 
					false));
			
			formItem.getOptions().optionGroups.add(actualOptions);
			// a single checkbox offers its own value as the only option
			formItem.addFlatValue(itemObject.get(FIELD_VALUE).asText(), suffixTxt);
			formItem.getOptions().optionGroupChoose = new OptionItem("", "", "", false);
			// set simpler value directly
			ArrayList<String> checkboxValue = new ArrayList<String>();
			// This replaces the value list parsed above: [value] when checked, empty otherwise, so
			// value "yes" with checked true gives ["yes"].
			if (((FormItemCheckbox)formItem).isChecked()) {
				checkboxValue.add(itemObject.get(FIELD_VALUE).asText());
			}
			formItem.setValue(checkboxValue);
		}
		
		// When set by a branch above, the choose option is all-empty unless optgroup_choose
		// supplied values.
		if (!formItem.isRequired()) {
			// optional fields also accept the group-choose (empty) option
			formItem.addFlatValue(formItem.getOptions().optionGroupChoose.value, formItem.getOptions().optionGroupChoose.name);
		}
		
		return formItem;
	}
	
	/**
	 * Converts an options array into one OptionGroup under the given label and records acceptable
	 * choices on the item. It reads the item's current value list, so it must run after the item
	 * is built with its values.
	 */
	private OptionGroup getOptionGroupFromOptions(JsonNode options, String optionGroupLabel, AbstractFormItemSelectable formItem) {
		OptionGroup actualOptions = new OptionGroup();
		actualOptions.optionGroupLabel = optionGroupLabel;
		for (JsonNode optionNode: options) {
			String image = optionNode.has(FIELD_IMAGE) ? optionNode.get(FIELD_IMAGE).asText("") : "";
			boolean disabled = optionNode.has(FIELD_DISABLED) ? optionNode.get(FIELD_DISABLED).asBoolean(false) : false;
			
			// Entries missing value or name are skipped entirely and do not appear as options
			// either.
			if (optionNode.has(FIELD_VALUE) && optionNode.has(FIELD_NAME)) {
				String value = optionNode.get(FIELD_VALUE).asText("");
				String name = optionNode.get(FIELD_NAME).asText("");
				// With value ["b"] and options a (disabled), b (disabled) and c, all three are
				// listed, but only b and c become acceptable flat values.
				actualOptions.options.add(new OptionItem(value, name, image, disabled));
				if (!disabled || formItem.getValue().contains(value)) {
					// add non-disabled options, and disabled ones only if they are currently selected
					formItem.addFlatValue(value, name);
				}
			}
		}
		return actualOptions;
	}
	
	private void fillFormItemBasics(AbstractFormItem formItem, JsonNode itemObject) {
		if (itemObject.has(FIELD_DISABLED)) {
			// ignored
		}
		if (itemObject.has(FIELD_READONLY)) {
			// ignored
		}
		if (itemObject.has(FIELD_REQUIRED)) {
			formItem.setRequired(itemObject.get(FIELD_REQUIRED).asBoolean(false));
		}
		if (itemObject.has(FIELD_TOOLTIP)) {
			formItem.setTooltip(itemObject.get(FIELD_TOOLTIP).asText(""));
		}
		if (itemObject.has(FIELD_PREFIX_TXT)) {
			formItem.setPrefixTxt(itemObject.get(FIELD_PREFIX_TXT).asText(""));
		}
		if (itemObject.has(FIELD_SUFFIX_TXT)) {
			formItem.setSuffixTxt(itemObject.get(FIELD_SUFFIX_TXT).asText(""));
		}
		if (itemObject.has(FIELD_VALID)) {
			// valid falls back to true when unreadable, whereas required falls back to false.
			formItem.setValid(itemObject.get(FIELD_VALID).asBoolean(true));
		}
		if (itemObject.has(FIELD_ERROR_MSG)) {
			formItem.setErrorMsg(itemObject.get(FIELD_ERROR_MSG).asText(""));
		}
		// An explicit order wins, but the counter still advances: with order 10 on the first item
		// and none on the second, the second gets 2. A non-numeric order falls back to the current
		// counter.
		if (itemObject.has(FIELD_ORDER)) {
			formItem.setOrder(itemObject.get(FIELD_ORDER).asInt(orderNum));
		} else {
			formItem.setOrder(orderNum);
		}
		orderNum++;
	}
}
