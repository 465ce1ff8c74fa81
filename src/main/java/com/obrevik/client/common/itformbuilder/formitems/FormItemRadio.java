/*
 * Choice field with type "radio"; all behaviour comes from the selectable base.
 */
package com.obrevik.client.common.itformbuilder.formitems;

import java.util.ArrayList;

public class FormItemRadio extends AbstractFormItemSelectable {
	public FormItemRadio(final String name, final ArrayList<String> value, final String label) {
		super(name, "radio", value, label);
	}
}
