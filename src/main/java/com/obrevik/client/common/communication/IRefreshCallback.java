/*
 * Receives a single on/off refreshing state.
 */
package com.obrevik.client.common.communication;

public interface IRefreshCallback
{
	void setRefreshing(boolean isRefreshing);
}
