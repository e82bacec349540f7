/*
 * Runs a withdrawal screen: it loads the balance, the account and the withdrawal config through
 * the view model, then reacts to the LiveData events those loads publish. Account data fills a
 * three-column grid of cash options. The screen keeps one selected option across reloads by
 * matching its cash id. A bind-type event leads to a confirm dialog and then a password dialog. A
 * submit event goes through an optional advertise dialog before the view model withdraws, and the
 * withdraw status then picks a toast or a success dialog and reloads the account and balance.
 */
package com.velvitra.ellatia.ui.withdrawal;

import ad.cache.AdConfigHelper;
import ad.config.AdPosition;
import app.ad.AdManager;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.databinding.ActivityWithdrawalBinding;
import com.velvitra.ellatia.http.api.AccountEithdrawalApi;
import com.velvitra.ellatia.http.api.AdConfigApi;
import com.velvitra.ellatia.http.api.BalanceApi;
import com.velvitra.ellatia.mvvm.base.BaseVMActivity;
import com.velvitra.ellatia.ui.custom.StatusLayout;
import com.velvitra.ellatia.ui.withdrawal.adapter.WithdrawalAdapter;
import com.velvitra.ellatia.ui.withdrawal.viewmodel.WithdrawalVM;
import com.velvitra.ellatia.utils.EmptyChecker;
import com.velvitra.ellatia.utils.ErrorToastUtils;
import com.velvitra.ellatia.utils.ScreenUtils;
import com.velvitra.ellatia.utils.ToastHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.text.DecimalFormat;
import java.util.ArrayList;

import dialog.AdvertiseDialog;
import dialog.ConfirmDialog;
import dialog.PasswordDialog;
import withdrawal.dialog.WithdrawalSuccessDialog;

public class WithdrawalActivity extends BaseVMActivity<ActivityWithdrawalBinding, WithdrawalVM> {
    public WithdrawalAdapter adapter;
    public AccountEithdrawalApi.CashConfig selectedCashConfig;
    public AccountEithdrawalApi.Bean withdrawalBean;
    public ConfirmDialog confirmDialog;

    public int scrollThreshold;

    @Override
    public int getLayoutId() {
        return R.layout.c0;
    }

    @Override
    public void initData() {
        // Observers are registered before any load starts, so the first results from the loads
        // below are delivered to them.
        observeWithdrawal();
        viewModel.loadBalance();

        // The retry button reloads only the account, not the balance or the withdraw config.
        viewModel.initStatusLayout(binding.d, new StatusLayout.OnStatusClickListener() {
            @Override
            public void onRetryClick() {
                viewModel.loadAccount();
            }

            @Override
            public void onEmptyButtonClick() {
            }
        });
        viewModel.setStatusBackground(R.color.h0);
        viewModel.setStatusType(1);
        viewModel.loadAccount();
        viewModel.loadWithdrawConfig();
    }

    /**
     * 带动画的金额变化
     */
    private void animateAmount(float from, float to) {
        try {
            DecimalFormat decimalFormat = new DecimalFormat("0.00");
            // Counts from the start value to the target over 500 ms and slows near the end. For a
            // balance of "12.5", the text moves from "0.00" up to "12.50".
            ValueAnimator animator = ValueAnimator.ofFloat(from, to);
            animator.setDuration(500);
            animator.setInterpolator(new DecelerateInterpolator());
            animator.addUpdateListener(animation -> {
                updateAmountText(decimalFormat, animation);
            });
            animator.start();
        } catch (Exception ignored) {
        }
    }

    public final void observeWithdrawal() {
        viewModel.accountEvent.observe(this, new Observer<AccountEithdrawalApi.Bean>() {
            @Override
            public void onChanged(AccountEithdrawalApi.Bean bean) {
                // refreshWithdrawal runs before setList, so the adapter already holds the selected
                // cash id when the new list is drawn.
                withdrawalBean = bean;
                refreshWithdrawal();
                adapter.setList(withdrawalBean.getAlipay().getCashConfig());
            }
        });

        viewModel.bindTypeEvent.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String type) {
                // The string "alipay" maps to dialog type 1; any other value, null included, maps
                // to type 2.
                showConfirmDialog(TextUtils.equals(type, "alipay") ? 1 : 2);
            }
        });

        viewModel.withdrawStatusEvent.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer status) {
                // The account is reloaded on every status, so the grid and the bound state reflect
                // the server after each attempt.
                viewModel.loadAccount();
                handleWithdrawResult(status, viewModel.failMessage);
            }
        });

        viewModel.submitLoading.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean loading) {
                // Each emitted value, true or false, starts the advertise step.
                showAdvertise();
            }
        });

        viewModel.balanceEvent.observe(this, new Observer<BalanceApi.Bean>() {
            @Override
            public void onChanged(BalanceApi.Bean bean) {
                // A null balance bean counts as "0.00", so the figure animates from 0 to 0.
                String balance = bean != null ? bean.getCashAmountYuan() : "0.00";
                animateAmount(0, Float.parseFloat(balance));
            }
        });
    }

    /**
     * Items only exist after the account has loaded, so withdrawalBean is set by the time a click
     * arrives. Resetting the same list after storing the new id makes the grid redraw its
     * highlight.
     */
    private void onCashItemClick(BaseQuickAdapter adapter, View view, int position) {
        selectedCashConfig = (AccountEithdrawalApi.CashConfig) adapter.getItem(position);
        this.adapter.setSelectedCashId(selectedCashConfig.getCashId());
        this.adapter.setList(withdrawalBean.getAlipay().getCashConfig());
        updateBindState();
        viewModel.setCashConfig(selectedCashConfig);
    }

    public final void showConfirmDialog(int type) {
        if (withdrawalBean != null) {
            // The dialog is kept in a field so the password dialog's callbacks can dismiss it
            // later.
            confirmDialog = new ConfirmDialog(this, type, withdrawalBean.getAlipay().getNickname());
            confirmDialog.setOnConfirmListener(() -> onConfirmWithdraw(type));
            confirmDialog.show();
        }
    }

    public final void onConfirmWithdraw(int type) {
        showPasswordDialog(type);
    }

    public final void showPasswordDialog(int type) {
        if (withdrawalBean != null) {
            PasswordDialog dialog = new PasswordDialog(this, type, withdrawalBean.getAlipay().getNickname());

            dialog.setOnPasswordListener(new PasswordDialog.OnPasswordListener() {
                @Override
                public void onPasswordSubmit(int type) {
                    // 弹窗关闭
                    confirmDialog.dismiss();
                    viewModel.loadAccount();
                }

                @Override
                public void onPasswordCancel() {
                    // 弹窗关闭
                    confirmDialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    public final void showAdvertise() {
        // With an advertise config for "withdrawal_advertise", the withdraw only runs when the
        // user presses continue in the ad dialog. Without one, it runs at once.
        AdConfigApi.AdConfigBean.AdvertiseConfigVOListBean listBean = AdConfigHelper.findAdConfig("withdrawal_advertise");
        if(EmptyChecker.isNotEmpty(listBean)) {
            AdvertiseDialog advertiseDialog = new AdvertiseDialog(this, true, listBean);
            advertiseDialog.setOnAdvertiseListener(new AdvertiseDialog.OnAdvertiseListener() {
                @Override
                public void onContinue() {
                    viewModel.onWithdrawClick(WithdrawalActivity.this);
                }
            });
            advertiseDialog.show();
        } else {
            viewModel.onWithdrawClick(WithdrawalActivity.this);
        }
    }

    public final void showSuccessDialog() {
        // Reached only for status 1 or 2, and it uses the amount of the option selected at that
        // moment.
        WithdrawalSuccessDialog dialog = new WithdrawalSuccessDialog(this, true, selectedCashConfig.getMoney(), this);
        dialog.show();
    }

    /**
     * Status 3 shows only the CODE7 error, not the generic CODE1 error.
     */
    public final void handleWithdrawResult(Integer status, String message) {
        // 300006 shows the server message from the view model, and any status not listed falls
        // back to the CODE1 error.
        if(status == 3){
            ErrorToastUtils.showError(ErrorToastUtils.ErrorCode.CODE7.code);
        }else if(status == 300006){
            ToastHelper.showLongToast(message);
        }else if(status == 1 || status == 2){
            showSuccessDialog();
            viewModel.loadBalance();
        }else{
            ErrorToastUtils.showError(ErrorToastUtils.ErrorCode.CODE1.code);
        }
    }

    /**
     * isLoading becomes true only when an option is selected, the account is loaded and its binded
     * flag equals 1. Every other case sets it to false.
     */
    public final void updateBindState() {
        if (selectedCashConfig != null && withdrawalBean != null) {
            boolean isBound = false;

            isBound = withdrawalBean.getAlipay().binded == 1;

            if (isBound) {
                viewModel.isLoading.setValue(true);
            } else {
                viewModel.isLoading.setValue(false);
            }
        } else {
            viewModel.isLoading.setValue(false);
        }
    }

    public final void refreshWithdrawal() {
        try {
            // An empty cash config list leaves the current selection and the adapter untouched.
            if (withdrawalBean != null && !withdrawalBean.getAlipay().getCashConfig().isEmpty()) {
                // Looks up the previous selection by cash id in the freshly loaded list, so a
                // reload keeps the user's choice when that id still exists.
                if (this.selectedCashConfig != null) {
                    String selectedId = this.selectedCashConfig.getCashId();
                    this.selectedCashConfig = null;
                    for (AccountEithdrawalApi.CashConfig cashConfig :
                            this.withdrawalBean.getAlipay().getCashConfig()) {
                        if (TextUtils.equals(cashConfig.getCashId(), selectedId)) {
                            this.selectedCashConfig = cashConfig;
                            break;
                        }
                    }
                }

                if (this.selectedCashConfig == null) {
                    // If nothing was selected, or the old id is gone, the first option becomes the
                    // default.
                    this.selectedCashConfig = this.withdrawalBean.getAlipay().getCashConfig().get(0);
                }

                adapter.setSelectedCashId(selectedCashConfig.getCashId());
                viewModel.setCashConfig(selectedCashConfig);
                updateBindState();
            }
        } catch (Exception e) {
            // Exceptions are printed and swallowed, so the screen stays open with whatever state
            // was set before the failure.
            e.printStackTrace();
        }
    }

    @Override
    public void initView() {

        // 初始化阈值
        scrollThreshold = ScreenUtils.dpToPx(this, 100.0f);

        // The view model gets the activity reference before any dialog or withdraw call needs it.
        viewModel.setActivity(this);
        adapter = new WithdrawalAdapter(new ArrayList<>());
        binding.a.setLayoutManager(new GridLayoutManager(this, 3));
        binding.a.setAdapter(adapter);

        // 监听 NestedScrollView 的滚动事件
        binding.e.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The toolbar view binding.g is shown once the scroll offset passes the 100 dp
                // threshold. It is hidden once the offset falls to 150 pixels or less. The
                // animating flag stops a new animation from starting while one is still running.
                int scrollOffsetY = v.computeVerticalScrollOffset();

                if(scrollOffsetY > scrollThreshold && !viewModel.animating && binding.g.getVisibility() != View.VISIBLE) {
                    // The animation offset is minus half the view's height, so a 120-pixel-tall
                    // view uses -60.
                    viewModel.showWithAnimation(binding.g, -(binding.g.getHeight() / 2.0f));
                } else if(scrollOffsetY <= 150 && !viewModel.animating && binding.g.getVisibility() == View.VISIBLE) {
                    viewModel.hideWithAnimation(binding.g, -(binding.g.getHeight() / 2.0f));
                }

            }
        });

        adapter.setOnItemClickListener((adapter, view, position) -> onCashItemClick(adapter, view, position));

        binding.c.getRightText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewModel.getBalance() != null) {
                    // The record screen opens only after a balance has loaded. The click is
                    // tracked either way.
                    AccountRecordActivity.start(viewModel.getBalance().getGlodAccount(), viewModel.getBalance().getCashAmountYuan());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 清理广告实例
        AdManager.getInstance().removeLoader(AdPosition.AD_POSITION_WITHDRAWAL_ADVERTISE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reads the "key" extra only for request code 100 with an OK result and non-null data.
        if (requestCode == 100 && resultCode == RESULT_OK && data != null) {
            String veriCode = data.getStringExtra("key");
        }
    }

    /**
     * 更新动画过程中的金额显示
     *
     * @param decimalFormat 格式化器
     * @param animation     动画对象
     */
    private void updateAmountText(DecimalFormat decimalFormat, ValueAnimator animation) {
        // getAnimatedValue returns a Float here because the animator was built with ofFloat.
        binding.i.setText(decimalFormat.format(((Float) animation.getAnimatedValue()).floatValue()));
    }
}
