package com.obrevik.client.common.itformbuilder.formitems;

/**
 * Plain single-line text field.
 */
public class FormItemText extends AbstractFormItemText {
	public FormItemText(final String name, final String value, final String label) {
		super(name, "text", value, label);
		// No further changes from basic text field.
	}
}
