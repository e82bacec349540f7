/*
 * Wraps a cached full-screen ad as a priority popup. show() has the FullScreenVideoLoader for the
 * play-insert position display the CachedAd before the dialog window appears. dismiss() notifies
 * the DialogCallback, runs the callback set through setDismissListener, and returns the ad to
 * AdManager's cache. updateAd swaps in a different ad. The dialog cannot be cancelled by back or
 * outside touch, so it closes only through dismiss() calls.
 */
package dialog;

import ad.cache.CachedAd;
import ad.config.AdPosition;
import app.ad.AdManager;
import app.ad.loader.FullScreenVideoLoader;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.velvitra.ellatia.MyApplication;
import com.velvitra.ellatia.BR;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.mvvm.base.BaseLoadingVMDialog;
import com.velvitra.ellatia.mvvm.base.BaseViewModel;
import com.velvitra.ellatia.ui.play.helper.DialogCallback;
import com.velvitra.ellatia.ui.sign.PriorityPopup;

import java.util.ArrayList;

public class FullScreenAdDialog extends BaseLoadingVMDialog implements PriorityPopup {
    public DialogCallback playHelper;
    public CachedAd adData;
    public Runnable onDismissCallback;

    /**
     * adData may be null with this constructor, in which case show() and dismiss() skip their ad
     * steps.
     */
    public FullScreenAdDialog(@NonNull Context context, boolean fullScreen, CachedAd ad) {
        super(context, fullScreen);
        adData = ad;
    }

    @Override
    public void setDismissListener(Runnable callback) {
        this.onDismissCallback = callback;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Order after the superclass dismiss: helper notification, then the external callback,
        // then re-caching the ad.
        if (playHelper != null) {
            playHelper.onDialogAction("FullScreenAdDialog");
        }
        if (onDismissCallback != null) {
            onDismissCallback.run();
        }
        // The ad is wrapped in a one-element list because cacheAds takes a list, which returns it
        // to AdManager on every dismiss.
        if (adData != null) {
            ArrayList<CachedAd> list = new ArrayList<>();
            list.add(adData);
            AdManager.getInstance().cacheAds(list);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_full_screen_ad;
    }

    @Override
    public void onSetupComplete() {
        super.onSetupComplete();
    }

    @Override
    public int getVariableId() {
        return BR.viewmodel;
    }

    @Override
    public int getPriority() {
        // Fixed value 100 reported through the PriorityPopup contract.
        return 100;
    }

    @Override
    public void bindDismissListener() {
        // Does not call super.bindDismissListener(). It only blocks cancelling by back press and
        // outside touch.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public BaseViewModel createViewModel() {
        return new BaseViewModel(MyApplication.getInstance());
    }

    @Override
    public void show() {
        Log.i("广告插入", "插屏广告" + (adData != null ? adData.getFullScreenAd() : null));
        if (adData != null) {
            Log.d("TTInterstitialAd", "dialogShow=" + adData.getFullScreenAd());
            // The cast assumes the loader registered for AD_POSITION_PLAY_INSERT is a
            // FullScreenVideoLoader. Any other type throws ClassCastException before the dialog
            // shows.
            FullScreenVideoLoader loader = (FullScreenVideoLoader) AdManager.getInstance().getLoader(AdPosition.AD_POSITION_PLAY_INSERT);
            loader.showCachedAd(adData.getFullScreenAd());
        }
        // show() reports onDialogDismissed, while dismiss() reports onDialogAction, both with the
        // tag "FullScreenAdDialog".
        if (playHelper != null) {
            playHelper.onDialogDismissed("FullScreenAdDialog");
        }
        super.show();
    }

    public void setPlayHelper(DialogCallback playHelper) {
        this.playHelper = playHelper;
    }

    /**
     * A null ad throws at the log call before assignment. Re-running onSetupComplete only
     * delegates to the superclass.
     */
    public void updateAd(CachedAd ad) {
        Log.d("TTInterstitialAd", "更新=" + ad.getFullScreenAd());
        adData = ad;
        onSetupComplete();
    }

    /**
     * This constructor also ties the dialog to a LifecycleOwner, and it dereferences ad for
     * logging, so ad must not be null.
     */
    public FullScreenAdDialog(@NonNull Context context, boolean fullScreen, LifecycleOwner owner, CachedAd ad) {
        super(context, fullScreen, owner);
        Log.d("TTInterstitialAd", "init=" + ad.getFullScreenAd());
        adData = ad;
    }
}
