/*
 * Choice field with type "select"; all behaviour comes from the selectable base class.
 */
package com.obrevik.client.common.itformbuilder.formitems;

import java.util.ArrayList;

/**
 * Dropdown select.
 *
 */
public class FormItemSelect extends AbstractFormItemSelectable {
	public FormItemSelect(final String name, final ArrayList<String> value, final String label) {
		super(name, "select", value, label);
	}
}
