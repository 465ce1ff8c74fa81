package com.obrevik.client.common.itformbuilder.formitems;

import java.util.LinkedList;
import java.util.List;

/**
 * Top-level class for options lists (used by checkboxes, radios, selects).
 *
 */
public class Options {
	/**
	 * The item to display to allow choosing from multiple
	 * {@link #optionGroups groups}.
	 */
	public OptionItem optionGroupChoose = null;
	/**
	 * A sequential list of {@link OptionGroup} groupings of {@link OptionItem}
	 * option items.
	 */
	public List<OptionGroup> optionGroups = new LinkedList<OptionGroup>();
}
