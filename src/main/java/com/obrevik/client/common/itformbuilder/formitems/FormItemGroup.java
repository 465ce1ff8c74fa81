package com.obrevik.client.common.itformbuilder.formitems;

/**
 * A special form element used for grouping form fields; its value is the
 * group label.
 *
 */
public class FormItemGroup extends AbstractFormItem<String> {
	public FormItemGroup(final String name, final String value, final String label) {
		super(name, "group", value, label);
	}

	/**
	 * Returns the label, not the stored value.
	 */
	@Override
	public String getValueAsString() {
		// Form group value is just the group label.
		return this.getLabel();
	}
}
