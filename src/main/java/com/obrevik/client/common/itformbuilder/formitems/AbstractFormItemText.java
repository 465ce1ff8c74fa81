/*
 * Base for fields with one string value, checked for required and maximum length; its subclasses
 * set a type name and, in some cases, a display hint.
 */
package com.obrevik.client.common.itformbuilder.formitems;

public abstract class AbstractFormItemText extends AbstractFormItem<String> {
	private String placeholder = "";
	/**
	 * Any value below zero, -1 by default, means no length limit.
	 */
	private int maxlength = -1;
	protected String displayRule = ""; // Optional hint for display-layer in case it renders differently depending on
										// input type: "", "multiline", "number", "password", "tel"

	public AbstractFormItemText(final String name, final String type, final String value, final String label) {
		super(name, type, value, label);
	}

	@Override
	public String getValueAsString() {
		return this.value;
	}

	@Override
	public boolean validate() {
		// With maxlength 3, "abc" passes and "abcd" fails; an empty value fails only when the
		// field is required.
		if (this.isRequired() && this.value.isEmpty()) {
			return false;
		}

		if ((this.maxlength > -1) && (this.value.length() > this.maxlength)) {
			return false;
		}

		return true;
	}

	public String getPlaceholder() {
		return this.placeholder;
	}

	public void setPlaceholder(final String placeholder) {
		this.placeholder = placeholder;
	}

	public int getMaxlength() {
		return this.maxlength;
	}

	public void setMaxlength(final int maxlength) {
		this.maxlength = maxlength;
	}

	public String getDisplayRule() {
		return this.displayRule;
	}
}
