/*
 * Base for choice fields whose value is a list of selected option values. The accepted values and
 * their display names live in a flat value-to-name map filled through addFlatValue; the nested
 * Options structure is only stored and handed back, and is not consulted here. The list setters
 * trim input. When "other" entries are allowed, getValue normalises the stored list once until the
 * next set. In single mode getValue exposes only the last entry. Validation and getNamesAsString
 * both check entries against the flat map.
 */
package com.obrevik.client.common.itformbuilder.formitems;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public abstract class AbstractFormItemSelectable extends AbstractFormItem<ArrayList<String>> {
	/**
	 * Only stored and returned here; validation and name lookup use flatOptions instead.
	 */
	private Options options = new Options();
	/**
	 * When false, setValue(String) replaces the selection and getValue returns only the last
	 * stored entry.
	 */
	private boolean multiple = false;
	/**
	 * Lets entries that are not flat keys pass validation and appear in getNamesAsString; it also
	 * turns on the lazy cleaning in getValue.
	 */
	private boolean otherOptionAllowed = false;

	/*
	 * Used to track whether the current value has already been cleaned if
	 * 'other option allowed' is used. This prevents multiple passes through the
	 * iterator list of values if getValue is called multiple times.
	 */
	private boolean valuesCleaned = false;
	/*
	 * Flattened value/name pairs of the selectable options, filled through
	 * addFlatValue.
	 */
	private final Map<String, String> flatOptions = new HashMap<String, String>();

	public AbstractFormItemSelectable(final String name, final String type, final ArrayList<String> value,
			final String label) {
		super(name, type, value, label);
	}

	@Override
	public String getValueAsString() {
		String returnString;
		final ArrayList<String> valueList = this.getValue();

		if (valueList.isEmpty()) {
			returnString = "";
		} else {
			returnString = "";
			final Iterator<String> valuesIterator = valueList.iterator();
			while (valuesIterator.hasNext()) {
				returnString += valuesIterator.next();
				if (valuesIterator.hasNext()) {
					returnString += ", ";
				}
			}
		}

		return returnString;
	}

	/**
	 * Each entry is replaced by its name from the flat map; an entry with no name is printed as is
	 * only when other options are allowed, and otherwise adds no text of its own.
	 */
	public String getNamesAsString() {
		String returnString;
		final ArrayList<String> valueList = this.getValue();

		if (valueList.isEmpty()) {
			returnString = "";
		} else {
			returnString = "";
			final Iterator<String> valuesIterator = valueList.iterator();
			while (valuesIterator.hasNext()) {
				final String optionValue = valuesIterator.next();
				if (this.flatOptions.containsKey(optionValue)) {
					returnString += this.flatOptions.get(optionValue);
				} else if (this.otherOptionAllowed) {
					returnString += optionValue;
				}
				if (valuesIterator.hasNext()) {
					returnString += ", ";
				}
			}
		}

		return returnString;
	}

	public Options getOptions() {
		return this.options;
	}

	public void setOptions(final Options options) {
		this.options = options;
	}

	public boolean isMultiple() {
		return this.multiple;
	}

	public void setOtherOptionAllowed(final boolean otherOptionAllowed) {
		this.otherOptionAllowed = otherOptionAllowed;
	}

	public boolean isOtherOptionAllowed() {
		return this.otherOptionAllowed;
	}

	public void setMultiple(final boolean multiple) {
		this.multiple = multiple;
	}

	/**
	 * Single mode builds a new one-element list; multiple mode appends to the current list unless
	 * the value is already there. Both paths then pass through the list overload, so the value is
	 * trimmed.
	 */
	public void setValue(final String value) {
		ArrayList<String> valueList;

		if (!this.multiple) {
			valueList = new ArrayList<String>();
			valueList.add(value);
		} else {
			valueList = this.getValue();
			if (!valueList.contains(value)) {
				valueList.add(value);
			}
		}

		this.setValue(valueList);
	}

	@Override
	public void setValue(final ArrayList<String> value) {
		// Every entry is trimmed; blank entries are dropped only when other options are allowed
		// and the field is required, and are otherwise kept as "". For example [" a ", " "] with
		// both flags on becomes ["a"].
		final ArrayList<String> cleanValues = new ArrayList<String>();
		for (final String selectedValue : value) {
			if (this.otherOptionAllowed && this.isRequired() && selectedValue.trim().isEmpty()) {
				continue;
			}

			cleanValues.add(selectedValue.trim());
		}

		super.setValue(cleanValues);

		// Clearing the flag makes the next getValue clean the newly stored list.
		if (this.otherOptionAllowed) {
			this.valuesCleaned = false;
		}
	}

	/**
	 * Reads the raw stored list, skipping cleaning and the single-mode cut, and returns the first
	 * entry that is not a flat key, or null when the list is empty or every entry is a key.
	 */
	public String getOtherOption() {
		String option;
		final ArrayList<String> valueList = super.getValue();

		final Iterator<String> iterator = valueList.iterator();
		while (iterator.hasNext()) {
			option = iterator.next();
			if (!this.flatOptions.keySet().contains(option)) {
				return option;
			}
		}

		option = null;
		return option;
	}

	@Override
	public ArrayList<String> getValue() {
		ArrayList<String> valueList = super.getValue();

		if (this.otherOptionAllowed && !this.valuesCleaned) {
			final ArrayList<String> cleanList = new ArrayList<String>();
			String flatOptionKey;
			for (final String selectedValue : valueList) {
				flatOptionKey = null;
				if (!this.flatOptions.containsKey(selectedValue) && this.flatOptions.containsValue(selectedValue)) {
					for (final Map.Entry<String, String> entry : this.flatOptions.entrySet()) {
						if (selectedValue.equals(entry.getValue())) {
							flatOptionKey = entry.getKey();

							break;
						}
					}
				}

				if (flatOptionKey != null) {
					if (!cleanList.contains(flatOptionKey)) {
						cleanList.add(flatOptionKey);
					}
				} else {
					if (!cleanList.contains(selectedValue)) {
						cleanList.add(selectedValue);
					}
				}
			}

			// The cleaned list is stored, so later calls return it without cleaning again.
			valueList = new ArrayList<String>(cleanList);
			// Storing through super.setValue skips this class's trimming override; the flag is set
			// afterwards so the same list is not cleaned again.
			super.setValue(valueList);
			this.valuesCleaned = true;
		}

		// Single mode returns a fresh list that holds only the last entry, so ["a","b"] yields
		// ["b"]; an empty list is returned unchanged.
		if (!this.multiple && !valueList.isEmpty()) {
			final ArrayList<String> list = new ArrayList<>();
			list.add(valueList.get(valueList.size() - 1));
			return list;
		}

		return valueList;
	}

	/**
	 * Goes through the list overload so the cleaning flag is also reset.
	 */
	public void clearValues() {
		final ArrayList<String> cleanList = new ArrayList<String>();
		this.setValue(cleanList);
	}

	/**
	 * Adding the same value again replaces its name.
	 */
	public void addFlatValue(final String value, final String name) {
		this.flatOptions.put(value, name);
	}

	/**
	 * Returns the map's live key view, so later addFlatValue calls show up in it; the order is not
	 * defined.
	 */
	public Set<String> getFlatValueKeys() {
		return this.flatOptions.keySet();
	}

	/**
	 * Fails if the parent check fails or if a required field has no entries. Unless other options
	 * are allowed, it also fails if any entry from getValue is not a flat key. In single mode only
	 * the last entry is checked.
	 */
	@Override
	public boolean validate() {
		boolean result = false;
		boolean parentResult;

		parentResult = super.validate();
		if (!parentResult) {
			return result;
		}

		if (this.isRequired() && this.getValue().isEmpty()) {
			return result;
		}

		// Check if values are valid.
		for (final String selectedValue : this.getValue()) {
			if (this.otherOptionAllowed) {
				continue;
			}

			if (!this.flatOptions.keySet().contains(selectedValue)) {
				return result;
			}
		}

		return true;
	}
}
