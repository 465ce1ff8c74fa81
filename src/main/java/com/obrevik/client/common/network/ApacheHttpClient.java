/*
 * Declares an empty public class with no fields or methods.
 */
package com.obrevik.client.common.network;

public class ApacheHttpClient {
}
