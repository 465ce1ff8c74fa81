package com.obrevik.client.common.itformbuilder.formitems;

import java.util.LinkedList;
import java.util.List;

/**
 * A grouping to display multiple {@link #options} items under a labelled
 * {@link #optionGroupLabel} group.
 *
 */
public class OptionGroup {
	/**
	 * Options are shown in list order under this label.
	 */
	public String optionGroupLabel = "";
	public List<OptionItem> options = new LinkedList<OptionItem>();
}
