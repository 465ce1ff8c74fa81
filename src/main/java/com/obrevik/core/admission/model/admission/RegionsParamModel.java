package com.obrevik.core.admission.model.admission;

/**
 * get_regions service parameter class
 */
public class RegionsParamModel {
}
