package com.obrevik.client.common.itformbuilder.formitems;

/**
 * Date field that uses the plain text rules.
 */
public class FormItemDate extends AbstractFormItemText {
	public FormItemDate(final String name, final String value, final String label) {
		super(name, "date", value, label);
		// No further changes from basic text field.
	}
}
