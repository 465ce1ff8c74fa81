package com.obrevik.core.common.model;

/**
 * Serialised parameter fields are joined with "|", so field values must not contain that character
 * themselves.
 */
public abstract class ParamModelBase {

    /**
     * <p>The field delimiter symbol used in parameter serialization.</p>
     */
    protected static final String FIELD_DELIMITER = "|";

}
