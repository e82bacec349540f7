/*
 * Declares an empty public class with no fields or methods.
 */
package com.velvitra.ellatia.model.adapter;

public class RecentUpdatesAdapter {
}
