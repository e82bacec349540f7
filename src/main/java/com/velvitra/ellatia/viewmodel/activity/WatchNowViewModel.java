/*
 * Empty ViewModel subclass; it declares no fields, state or methods.
 */
package com.velvitra.ellatia.viewmodel.activity;

import androidx.lifecycle.ViewModel;

public class WatchNowViewModel extends ViewModel {
}
