/*
 * Supplies a fixed list of resolution options for a definition-picker dialog and loads no data.
 */
package com.velvitra.ellatia.ui.play.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.velvitra.ellatia.mvvm.base.BaseRepository;
import com.velvitra.ellatia.mvvm.base.BaseViewModel;

import java.util.ArrayList;
import model.ItemPresenter;


/**
 * 清晰度弹窗
 */
public class ResolutionRatioDialogVM extends BaseViewModel<BaseRepository> {
    public ResolutionRatioDialogVM(@NonNull Application application) {
        super(application);
    }

    /**
     * Returns a new list on each call with three entries indexed 0 to 2, ordered from highest
     * resolution (1080P) to lowest (540P).
     */
    public ArrayList buildRatioOptions() {
        ArrayList   list = new ArrayList();
        list.add(new ItemPresenter(0, "1080P", "超清"));
        list.add(new ItemPresenter(1, "720P", "准高清"));
        list.add(new ItemPresenter(2, "540P", "标清"));
        return list;
    }

}
