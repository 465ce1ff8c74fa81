package com.obrevik.client.common.itformbuilder.formitems;

/**
 * One selectable choice. Its value is submitted and its name is shown to the user.
 */
public class OptionItem {
	/**
	 * The value to be submitted.
	 */
	public String value = "";
	/**
	 * The label to display.
	 */
	public String name = "";
	/**
	 * An optional image for the option.
	 */
	public String image = "";
	/**
	 * Whether the option should be disabled.
	 */
	public boolean disabled = false;

	public OptionItem(final String value, final String name, final String image, final boolean disabled) {
		this.value = value;
		this.name = name;
		this.image = image;
		this.disabled = disabled;
	}
}
