/*
 * Declares an empty model class with no fields or methods.
 */
package com.obrevik.core.admission.model.admission;

public class EventModel {
}
