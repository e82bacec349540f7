/*
 * Declares no members; its behaviour is entirely inherited from ViewModel.
 */
package com.velvitra.ellatia.viewmodel.fragment;

import androidx.lifecycle.ViewModel;

public class DiscoverViewModel extends ViewModel {
}
