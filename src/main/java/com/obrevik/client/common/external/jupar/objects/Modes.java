/*
 * Names where input is read from: a file path, a URL or a classpath resource.
 */
package com.obrevik.client.common.external.jupar.objects;

public enum Modes {
   FILE, URL, RESOURCE
}
