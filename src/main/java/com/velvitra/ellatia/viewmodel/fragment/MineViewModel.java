package com.velvitra.ellatia.viewmodel.fragment;

import androidx.lifecycle.ViewModel;

/**
 * 用途： 我的页面
 */
public class MineViewModel extends ViewModel {
}
