/*
 * Text field that sets the "password" display hint and otherwise validates like plain text.
 */
package com.obrevik.client.common.itformbuilder.formitems;

public class FormItemPassword extends AbstractFormItemText {
	public FormItemPassword(final String name, final String value, final String label) {
		super(name, "password", value, label);
		this.displayRule = "password";
	}
}
