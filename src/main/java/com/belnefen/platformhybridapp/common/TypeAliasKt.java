/*
 * An empty final class with no members; nothing here can be called.
 */
package com.belnefen.platformhybridapp.common;

public final class TypeAliasKt {

}
