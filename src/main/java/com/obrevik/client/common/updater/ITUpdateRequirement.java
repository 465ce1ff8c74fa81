/*
 * Three-level outcome of comparing a local version with a remote one.
 */
package com.obrevik.client.common.updater;

public enum ITUpdateRequirement {
    NO_UPDATE_REQUIRED,
    OPTIONAL_UPDATE,
    MANDATORY_UPDATE
}
