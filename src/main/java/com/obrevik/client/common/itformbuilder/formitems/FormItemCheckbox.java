/*
 * Choice field with type "checkbox" plus a separate checked flag.
 */
package com.obrevik.client.common.itformbuilder.formitems;

import java.util.ArrayList;

public class FormItemCheckbox extends AbstractFormItemSelectable {
	/**
	 * Stored only; the inherited selection and validation logic never reads it.
	 */
	private boolean checked;

	public FormItemCheckbox(final String name, final ArrayList<String> value, final String label) {
		super(name, "checkbox", value, label);
	}

	public boolean isChecked() {
		return this.checked;
	}

	public void setChecked(final boolean checked) {
		this.checked = checked;
	}
}
