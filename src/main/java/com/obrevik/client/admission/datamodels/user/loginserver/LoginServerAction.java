/*
 * The two actions a login server request can carry.
 */
package com.obrevik.client.admission.datamodels.user.loginserver;

public enum LoginServerAction {RETURN, PROCEED}
