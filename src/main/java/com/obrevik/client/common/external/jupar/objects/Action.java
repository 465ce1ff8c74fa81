/*
 * Lists three kinds of action: move, delete and execute.
 */
package com.obrevik.client.common.external.jupar.objects;

public enum Action {
   MOVE, DELETE, EXECUTE;
}
