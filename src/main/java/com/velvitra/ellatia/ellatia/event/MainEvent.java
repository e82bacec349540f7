/*
 * Declares a class with no fields, methods or declared constructor.
 */
package com.velvitra.ellatia.ellatia.event;

public class MainEvent {
}
