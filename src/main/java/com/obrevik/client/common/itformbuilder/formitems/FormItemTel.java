/*
 * Text field that sets the "tel" display hint; validation is unchanged.
 */
package com.obrevik.client.common.itformbuilder.formitems;

public class FormItemTel extends AbstractFormItemText {
	public FormItemTel(final String name, final String value, final String label) {
		super(name, "tel", value, label);
		this.displayRule = "tel";
	}
}
