/*
 * Shows a non-cancelable prompt with a cover image and texts driven by ContinuousAdUnlockVM. Its
 * close image and firstText report to ContinuousUnlockListener. The constructor stores the ids,
 * title and image URL. onSetupComplete pushes them into the view model and loads the cover with
 * Glide. bindDismissListener sets the button text and wires both taps. Each tap notifies the
 * listener first, then dismisses, and with no listener a tap only dismisses.
 */
package dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.velvitra.ellatia.MyApplication;
import com.velvitra.ellatia.BR;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.databinding.DialogContinuousAdUnlockBinding;
import com.velvitra.ellatia.mvvm.base.BaseLoadingVMDialog;
import com.velvitra.ellatia.ui.play.viewmodel.ContinuousAdUnlockVM;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.bumptech.glide.Glide;

// 弹窗
public class ContinuousAdUnlockDialog extends BaseLoadingVMDialog {
    public String unlockId;
    public String episodeId;
    public String imageUrl;
    public String title;

    public ContinuousUnlockListener listener;

    public ContinuousAdUnlockDialog(@NonNull Context context, String image, String id, String episodeId, String title) {
        super(context, true);
        this.imageUrl = image;
        this.title = title;
        this.unlockId = id;
        this.episodeId = episodeId;
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    private void onCloseClick(View view) {
        if (listener != null) {
            listener.onClose();
        }
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void onUnlockClick(View view) {
        if (listener != null) {
            listener.onUnlock();
        }
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public void setListener(ContinuousUnlockListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_continuous_ad_unlock;
    }

    @Override
    public void onSetupComplete() {
        // After the superclass setup, episodeId goes to setUnlockedText, unlockId to setPending
        // and title to setAdButtonText. Keep this mapping when changing either side.
        super.onSetupComplete();
        ((ContinuousAdUnlockVM) viewModel).setUnlockedText(episodeId);
        ((ContinuousAdUnlockVM) viewModel).setPending(unlockId);
        ((ContinuousAdUnlockVM) viewModel).setAdButtonText(title);
        Glide.with(MyApplication.getInstance()).load(imageUrl).placeholder(R.mipmap.image_placeholder).error(R.mipmap.image_placeholder)
                .fallback(R.mipmap.image_placeholder).into(((DialogContinuousAdUnlockBinding) binding).coverImage);
    }

    @Override
    public int getVariableId() {
        // Binds under BR.viewModel, spelled differently from the BR.viewmodel id used by the other
        // dialogs, so the layout variable must match this one.
        return BR.viewModel;
    }

    @Override
    public void bindDismissListener() {
        super.bindDismissListener();
        // A null or empty title leaves firstText with the layout's own text.
        if (!TextUtils.isEmpty(title)) {
            ((DialogContinuousAdUnlockBinding) binding).firstText.setText(title);
        }
        ((DialogContinuousAdUnlockBinding) binding).closeImage.setOnClickListener(this::onCloseClick);
        ((DialogContinuousAdUnlockBinding) binding).firstText.setOnClickListener(this::onUnlockClick);
    }

    @Override
    public ContinuousAdUnlockVM createViewModel() {
        return new ContinuousAdUnlockVM(MyApplication.getInstance());
    }

    // 定义回调接口
    public interface ContinuousUnlockListener {
        /**
         * Both methods are abstract, unlike AdUnlockListener, so every implementer must also
         * handle onClose.
         */
        void onUnlock();

        void onClose();
    }
}
