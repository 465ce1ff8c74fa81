package com.obrevik.client.common.itformbuilder.formitems;

/**
 * An item of a form: its name, type, value and label, and how it is shown (required, tooltip,
 * prefix and suffix text, the server's validity and error message, its order).
 *
 * @param <T> the type of the value
 */
public abstract class AbstractFormItem<T> {
	private final String name;
	private final String type;
	private final String label;
	protected T value;
	/**
	 * Items are optional until set otherwise.
	 */
	private boolean required = false;
	/**
	 * An item starts valid with no error message until the server's verdict is set.
	 */
	private boolean valid = true;
	/**
	 * Text attributes start empty rather than null, so they can be shown without a null check.
	 */
	private String errorMsg = "";
	private String tooltip = "";
	private String prefixTxt = "";
	private String suffixTxt = "";
	private int order;

	// plain assignments only: subclasses initialise their own fields after this returns
	public AbstractFormItem(final String name, final String type, final T value, final String label) {
		this.name = name;
		this.type = type;
		this.value = value;
		this.label = label;
	}

	public String getName() {
		return this.name;
	}

	public String getType() {
		return this.type;
	}

	public String getLabel() {
		return this.label;
	}

	public T getValue() {
		return this.value;
	}

	public void setValue(final T value) {
		this.value = value;
	}

	/**
	 * Each subclass gives its value as text.
	 */
	public abstract String getValueAsString();

	/**
	 * Whether the value entered passes the item's rules; the server's own verdict is isValid.
	 */
	public boolean validate() {
		// The base rule accepts every value; a subclass narrows it and calls super first, as
		// FormItemEmail does.
		return true;
	}

	public boolean isRequired() {
		return this.required;
	}

	public void setRequired(final boolean required) {
		this.required = required;
	}

	/** Read-only items are not offered by the builder, which ignores the attribute. */
	public boolean isReadonly() {
		// Always false here, whatever the form data says.
		return false;
	}

	/** Disabled items are not offered by the builder, which ignores the attribute. */
	public boolean isDisabled() {
		return false;
	}

	public boolean isValid() {
		return this.valid;
	}

	public void setValid(final boolean valid) {
		this.valid = valid;
	}

	public String getErrorMsg() {
		return this.errorMsg;
	}

	public void setErrorMsg(final String errorMsg) {
		this.errorMsg = errorMsg;
	}

	public String getTooltip() {
		return this.tooltip;
	}

	public void setTooltip(final String tooltip) {
		this.tooltip = tooltip;
	}

	public String getPrefixTxt() {
		return this.prefixTxt;
	}

	public void setPrefixTxt(final String prefixTxt) {
		this.prefixTxt = prefixTxt;
	}

	public String getSuffixTxt() {
		return this.suffixTxt;
	}

	public void setSuffixTxt(final String suffixTxt) {
		this.suffixTxt = suffixTxt;
	}

	public int getOrder() {
		return this.order;
	}

	public void setOrder(final int order) {
		this.order = order;
	}
}
