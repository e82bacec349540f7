package com.velvitra.ellatia.viewmodel.activity;

import androidx.lifecycle.ViewModel;

/**
 * 用途：广告页
 */
public class AdvertisementViewModel extends ViewModel {
}
