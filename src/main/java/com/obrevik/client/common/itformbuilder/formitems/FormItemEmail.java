package com.obrevik.client.common.itformbuilder.formitems;

/**
 * E-mail field: the text rules, and a value that is empty or looks like name@host.domain.
 */
public class FormItemEmail extends AbstractFormItemText {
	public FormItemEmail(final String name, final String value, final String label) {
		super(name, "email", value, label);
	}

	@Override
	public boolean validate() {
		return super.validate() && (this.value.isEmpty() || this.value.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"));
	}
}
