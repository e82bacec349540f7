/*
 * Declares an empty abstract base type with no members or behavior.
 */
package com.velvitra.ellatia.ui.fragment;

public abstract class AbstractFragmentBase {
}
