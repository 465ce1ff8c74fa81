/*
 * Renders a map of form items into a view tree whose types the subclass picks, S for the container
 * and T for a single element. getView asks the subclass for a root, turns each item into an
 * element through the factory method matching its type string, adds it to the root, and finishes
 * with a submit button. Subclasses supply only the root, the add step and one factory per item
 * kind.
 */
package com.obrevik.client.common.itformbuilder;

import com.obrevik.client.common.itformbuilder.formitems.AbstractFormItem;
import com.obrevik.client.common.itformbuilder.formitems.FormItemCheckbox;
import com.obrevik.client.common.itformbuilder.formitems.FormItemDate;
import com.obrevik.client.common.itformbuilder.formitems.FormItemEmail;
import com.obrevik.client.common.itformbuilder.formitems.FormItemMultiline;
import com.obrevik.client.common.itformbuilder.formitems.FormItemNumber;
import com.obrevik.client.common.itformbuilder.formitems.FormItemPassword;
import com.obrevik.client.common.itformbuilder.formitems.FormItemRadio;
import com.obrevik.client.common.itformbuilder.formitems.FormItemSelect;
import com.obrevik.client.common.itformbuilder.formitems.FormItemTel;
import com.obrevik.client.common.itformbuilder.formitems.FormItemText;

import java.util.Map;

public abstract class ViewBuilderBase <S, T> {
	/**
	 * Entries are visited in the map's own iteration order, so the caller's map type decides
	 * element order. Each cast assumes the type string matches the item's class; unlisted types,
	 * such as group, add nothing.
	 */
	public S getView(Map<String, AbstractFormItem> formData) {
		S result = getRootView();
		for (Map.Entry<String, AbstractFormItem> formElement : formData.entrySet()) {
			switch (formElement.getValue().getType()) {
				case "text":
					addElement(result, getTextField((FormItemText) formElement.getValue()));
					break;
				case "multiline":
					addElement(result, getMultiTextField((FormItemMultiline) formElement.getValue()));
					break;
				case "email":
					addElement(result, getEmailField((FormItemEmail) formElement.getValue()));
					break;
				case "password":
					addElement(result, getPasswordField((FormItemPassword) formElement.getValue()));
					break;
				case "tel":
					addElement(result, getTelField((FormItemTel) formElement.getValue()));
					break;
				case "number":
					addElement(result, getNumberField((FormItemNumber) formElement.getValue()));
					break;
				case "date":
					addElement(result, getDateField((FormItemDate) formElement.getValue()));
					break;
				case "select":
					addElement(result, getSelectField((FormItemSelect) formElement.getValue()));
					break;
				case "checkbox":
					addElement(result, getCheckboxField((FormItemCheckbox) formElement.getValue()));
					break;
				case "radio":
					addElement(result, getRadioField((FormItemRadio) formElement.getValue()));
					break;
			}
		}
		
		// The submit button is added last, after every field element.
		addElement(result, getSubmitButton());
		
		return result;
	}

	/**
	 * Called once per getView call; the returned container receives every element, including the
	 * submit button.
	 */
	protected abstract S getRootView();
	
	/**
	 * Attaches one element to the container; called once per rendered item and once for the submit
	 * button.
	 */
	protected abstract void addElement(S view, T element);
	
	protected abstract T getTextField(FormItemText formField);
	
	protected abstract T getMultiTextField(FormItemMultiline formField);
	
	protected abstract T getEmailField(FormItemEmail formField);
	
	protected abstract T getPasswordField(FormItemPassword formField);

	protected abstract T getTelField(FormItemTel formField);
	
	protected abstract T getNumberField(FormItemNumber formField);
	
	protected abstract T getDateField(FormItemDate formField);
	
	protected abstract T getSelectField(FormItemSelect formField);
	
	protected abstract T getCheckboxField(FormItemCheckbox formField);
	
	protected abstract T getRadioField(FormItemRadio formField);

	protected abstract T getSubmitButton();
}
