/*
 * Names three admission API variants: STEM4, STEM5 and ITAS.
 */
package com.obrevik.client.admission.api;

public enum AdmissionApiType {
    STEM4,
    STEM5,
    ITAS
}
