package com.obrevik.client.common.itformbuilder;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.obrevik.client.common.itformbuilder.formitems.AbstractFormItem;
import com.obrevik.client.common.itformbuilder.formitems.AbstractFormItemSelectable;
import com.obrevik.client.common.itformbuilder.formitems.AbstractFormItemText;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class ITForm
{
	/**
	 * Contains the Form Items, keyed by name and index.
	 */
	private Map<String, AbstractFormItem> formItems;

	/**
	 * Stores the Order of the formItem.
	 *
	 * @see getFormItems()
	 */
	private final List<OrderEntry> formItemOrders;

	/**
	 * Contains the list of error fields when validate was called.
	 */
	private final List<String> errors;

	/**
	 * Set to true when validate returns true.
	 */
	private boolean validForm;

	/**
	 * Are the FormItems ordered?
	 *
	 * @see getFormItems()
	 */
	private boolean isOrdered;

	/**
	 * Constructor.
	 */
	public ITForm()
	{
		this.formItems = new LinkedHashMap<>();
		this.errors = new ArrayList<>();
		this.formItemOrders = new LinkedList<>();
		validForm = false;
		isOrdered = false;
	}

	/**
	 * Add the formItem to the list.
	 *
	 * @param formItem The AbstractFormItem object.
	 * @see AbstractFormItem
	 */
	public void addFormItem(AbstractFormItem formItem)
	{
		// Keys are the name plus a running count, so the second item named "email" is stored as
		// "email_2". The first item always ends in "_1".
		int i = 1;

		for (AbstractFormItem existingItem : formItems.values())
		{
			if (existingItem.getName().equals(formItem.getName()))
			{
				i++;
			}
		}
		formItems.put(formItem.getName() + "_" + String.valueOf(i), formItem);
		formItemOrders.add(new OrderEntry(formItem.getName() + "_" + String.valueOf(i), formItem.getOrder()));

		// A new item may belong anywhere in the order, so the next getFormItems() sorts again.
		isOrdered = false;
	}


	/**
	 * Get all the formItems
	 *
	 * @return Returns with a Map of FormItems
	 */
	public Map<String, AbstractFormItem> getFormItems()
	{
		// Collections.sort is stable, so items with the same order keep the order in which they
		// were added.
		if (!isOrdered)
		{
			// let's try to keep the orders once they have been given
			OrderComparator orderComparator = new OrderComparator();
			Collections.sort(formItemOrders, orderComparator);
			Map<String, AbstractFormItem> formItemsTemp = new LinkedHashMap<>();
			for (OrderEntry orderEntry : formItemOrders)
			{
				formItemsTemp.put((String)orderEntry.getKey(), formItems.get(orderEntry.getKey()));
			}

			formItems = new LinkedHashMap<>(formItemsTemp);
			isOrdered = true;
		}

		return formItems;
	}


	/**
	 * Validates the formFields stored in formItems.
	 * Collects the keys of the fields which are not valid in errors.
	 * Sets validForm to true, but set it to false in case of any non valid fields
	 *
	 * @see AbstractFormItem::validate()
	 */
	public void validate()
	{
		errors.clear();
		validForm = true;

		// Iterates in the map's current order, which is insertion order until getFormItems() has
		// sorted it.
		for (Map.Entry<String, AbstractFormItem> item : formItems.entrySet())
		{
			if (!item.getValue().validate())
			{
				errors.add(item.getKey());
				validForm = false;
			}
		}
	}

	public boolean isValidForm()
	{
		// Validates again on every call, so the result reflects the current field values.
		validate();
		return validForm;
	}

	public List<String> getErrors()
	{
		validate();
		// The same list is cleared and refilled by the next validate(), so a held reference
		// changes with it.
		return errors;
	}

	/**
	 * Gets a proper json representation of the ITForm.
	 * It also validates the fields
	 *
	 * @return JsonNode with form names and values, or null if the form is not valid
	 */
	public JsonNode getResponse()
	{
		ObjectMapper mapper = new ObjectMapper();
		ObjectNode node = mapper.createObjectNode();

		validate();

		if (validForm == false)
		{
			node = null;
		}
		else
		{

			// Output keys are item names, not the "_N" map keys, so items sharing a name leave
			// only the last one's value.
			for (AbstractFormItem formItem : formItems.values())
			{
				if ("group".equals(formItem.getType()))
				{
					// group item should stay out of the response
				}
				else
				{
					if ("select".equals(formItem.getType()) ||
						"checkbox".equals(formItem.getType()) ||
						"radio".equals(formItem.getType()))
					{
						// Assumes every select, checkbox or radio item is an
						// AbstractFormItemSelectable; any other class throws ClassCastException.
						if (((AbstractFormItemSelectable)formItem).getValue().isEmpty() == false)
						{
							if (((AbstractFormItemSelectable)formItem).isMultiple() == true)
							{
								// TODO should we bother with checkboxes?
								ArrayNode arrayNode = node.putArray(formItem.getName());
								for (String formItemValue : ((AbstractFormItemSelectable)formItem).getValue())
								{
									arrayNode.add(formItemValue);
								}
							}
							else
							{
								// A single-choice item sends only its first selected value, as a
								// plain string.
								node.put(formItem.getName(), ((AbstractFormItemSelectable)formItem).getValue().get(0));
							}
						}
						else
						{
							// an optional single select without a selection sends the value of its "choose" option
							if ("select".equals(formItem.getType()) &&
								formItem.isRequired() == false &&
								((AbstractFormItemSelectable)formItem).isMultiple() == false &&
								((AbstractFormItemSelectable)formItem).getOptions().optionGroupChoose.name.isEmpty() == false)
							{
								node.put(formItem.getName(),((AbstractFormItemSelectable)formItem).getOptions().optionGroupChoose.value);
							}
						}

					}
					else if ("number".equals(formItem.getType()) == true)
					{
						// Values that are not an integer are sent as -1, e.g. "abc", "" or " 5",
						// since Integer.valueOf does not trim.
						int number = -1;
						try {
							number = Integer.valueOf(((AbstractFormItemText)formItem).getValue());
						} catch (NumberFormatException ignored) {
						}
						
						node.put(formItem.getName(), number);
					}
					else
					{

						node.put(formItem.getName(), ((AbstractFormItemText)formItem).getValue());
					}
				}
			}
		}

		return node;
	}

	final class OrderEntry<K,V> implements Map.Entry<K,V> {
		private final K key;
		private V value;

		public OrderEntry(K key, V value) {
			this.key   = key;
			this.value = value;
		}

		@Override
		public K getKey() {
			return key;
		}

		@Override
		public V getValue() {
			return value;
		}

		@Override
		public V setValue(V value) {
			V oldValue = this.value;
			this.value = value;
			return oldValue;
		}
	}

	class OrderComparator implements Comparator<OrderEntry>
	{
		@Override
		public int compare(OrderEntry o1, OrderEntry o2)
		{
			// Assumes every order is an Integer; a null order throws a NullPointerException while
			// sorting.
			return ((Integer)o1.getValue()).compareTo((Integer)o2.getValue());
		}
	}
}
