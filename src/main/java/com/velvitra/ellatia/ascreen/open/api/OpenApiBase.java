/*
 * Declares an empty abstract base class with no members.
 */
package com.velvitra.ellatia.ascreen.open.api;

public abstract class OpenApiBase {
}
