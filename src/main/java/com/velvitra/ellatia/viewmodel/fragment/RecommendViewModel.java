/*
 * Empty ViewModel subclass; it declares no fields, state or methods.
 */
package com.velvitra.ellatia.viewmodel.fragment;

import androidx.lifecycle.ViewModel;

public class RecommendViewModel extends ViewModel {
}
