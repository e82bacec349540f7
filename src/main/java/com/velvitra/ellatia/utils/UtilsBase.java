/*
 * Declares an empty abstract class that has no members of its own.
 */
package com.velvitra.ellatia.utils;

public abstract class UtilsBase {
}
