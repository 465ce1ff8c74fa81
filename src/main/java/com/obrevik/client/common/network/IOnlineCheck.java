/*
 * Single-method contract reporting whether the implementor is currently online.
 */
package com.obrevik.client.common.network;

public interface IOnlineCheck {
	boolean isOnline();
}
