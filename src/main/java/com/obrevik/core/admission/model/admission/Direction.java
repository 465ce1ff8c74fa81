package com.obrevik.core.admission.model.admission;

/**
 * Direction Enum for admission data
 */
public enum Direction {
    /**
     * Only IN and OUT exist here; "all" is only available as a code in Constants.
     */
    IN,
    OUT
}
