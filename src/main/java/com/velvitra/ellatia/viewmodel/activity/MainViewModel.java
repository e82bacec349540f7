/*
 * Declares no members; it adds nothing beyond what ViewModel provides.
 */
package com.velvitra.ellatia.viewmodel.activity;

import androidx.lifecycle.ViewModel;

public class MainViewModel extends ViewModel {
}
