/*
 * Text field that sets the "multiline" display hint and otherwise validates like plain text.
 */
package com.obrevik.client.common.itformbuilder.formitems;

public class FormItemMultiline extends AbstractFormItemText {
	public FormItemMultiline(final String name, final String value, final String label) {
		super(name, "multiline", value, label);
		this.displayRule = "multiline";
	}
}
