/*
 * Text field that must hold an integer within optional min and max bounds and, optionally, be a
 * multiple of a step. The text-level checks run first.
 */
package com.obrevik.client.common.itformbuilder.formitems;

public class FormItemNumber extends AbstractFormItemText {
	private Integer min = null;
	private Integer max = null;
	private Integer step = null;

	public FormItemNumber(final String name, final String value, final String label) {
		super(name, "number", value, label);
		this.displayRule = "number";
	}

	@Override
	public boolean validate() {
		boolean result = false;
		boolean parentResult;

		parentResult = super.validate();
		if (!parentResult) {
			return result;
		}

		if (this.value.isEmpty() && this.min != null) {
			return result;
		}

		// Check min if set.
		Integer intValue;
		try {
			intValue = Integer.valueOf(this.value);
		} catch (final NumberFormatException e) {
			return result;
		}
		if (this.min != null) {
			if (intValue.compareTo(this.min) < 0) {
				return result;
			}
		}

		// Check max if set.
		if (this.max != null) {
			if (intValue.compareTo(this.max) > 0) {
				return result;
			}
		}

		// Check step paging if set; a step of 0 means no stepping.
		if (this.step != null && this.step != 0) {
			// Steps are counted from zero: with step 5, 10 and -10 pass and 12 fails, since 12 % 5
			// is 2.
			if ((intValue % this.step) != 0) {
				return result;
			}
		}

		return true;
	}

	public Integer getMin() {
		return this.min;
	}

	public void setMin(final Integer min) {
		this.min = min;
	}

	public Integer getMax() {
		return this.max;
	}

	public void setMax(final Integer max) {
		this.max = max;
	}

	public Integer getStep() {
		return this.step;
	}

	public void setStep(final Integer step) {
		// Any step that is not positive is stored as 0, which turns stepping off; for example -3
		// becomes 0.
		this.step = (step > 0) ? step : 0;
	}
}
