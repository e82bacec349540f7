/*
 * Shows an account's coin and cash totals above a two-page record list for GOLD and MONEY entries.
 * start packs the amounts into a bundle and onIntentExtras reads them back. initData then animates
 * both totals up from zero over 500 ms on a decelerating curve. Swiping is turned off, so the
 * pager changes page only when the view model's tabIndexLive changes.
 */
package com.velvitra.ellatia.ui.withdrawal;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.animation.DecelerateInterpolator;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.blankj.utilcode.util.ActivityUtils;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.databinding.ActivityAccountRecordBinding;
import com.velvitra.ellatia.mvvm.base.BaseVMActivity;
import com.velvitra.ellatia.ui.withdrawal.viewmodel.AccountRecordVM;

import java.text.DecimalFormat;

/**
 * 账户记录Activity - MVVM架构
 */
public class AccountRecordActivity extends BaseVMActivity<ActivityAccountRecordBinding, AccountRecordVM> {

    public long coinAmount;
    public String cashAmount;

    /**
     * Both keys must match the ones read in onIntentExtras; the cash amount travels as text and is
     * parsed to a float later in initData.
     */
    public static void start(long coin, String cash) {
        Bundle bundle = new Bundle();
        bundle.putLong("coin", coin);
        bundle.putString("cash", cash);
        ActivityUtils.startActivity(bundle, AccountRecordActivity.class);
    }

    @Override
    public void onIntentExtras(android.os.Bundle extras) {
        coinAmount = extras.getLong("coin", 0);
        // Bundle returns the default when the key is missing or holds null, but an empty string
        // passes through and is handled in initData.
        cashAmount = extras.getString("cash", "0.00");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_record;
    }

    @Override
    public void initView() {
        // 禁用viewPager2的用户输入
        binding.viewPager.setUserInputEnabled(false);

        // 创建适配器
        TabPagerAdapter adapter = new TabPagerAdapter(this);
        binding.viewPager.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // 有效金币显示动画
        animateCoin(0, coinAmount);
        // 余额显示动画
        if (TextUtils.isEmpty(cashAmount)) {
            // Float.parseFloat cannot read an empty string, so it becomes zero here; otherwise
            // cashAmount has to hold a decimal number such as 12.5.
            cashAmount = "0";
        }
        animateCash(0, Float.parseFloat(cashAmount));

        // 观察tab切换
        viewModel.tabIndexLive.observe(this, index -> {
            // Tab index 1 shows page 0 (GOLD), and every other index, including 0, shows page 1
            // (MONEY); passing false jumps to the page without the scroll animation.
            if (index == 1) {
                binding.viewPager.setCurrentItem(0, false);
            } else {
                binding.viewPager.setCurrentItem(1, false);
            }
        });
    }

    /**
     * Viewpager2适配器
     */
    public class TabPagerAdapter extends FragmentStateAdapter {

        public TabPagerAdapter(FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        @Override
        public Fragment createFragment(int position) {
            switch (position) {
                case 0:
                    return GoldDetailsFragment.newInstance("GOLD");
                case 1:
                    return GoldDetailsFragment.newInstance("MONEY");
                default:
                    return null;
            }
        }

        @Override
        public int getItemCount() {
            // Fixed at two, so createFragment is only asked for positions 0 and 1.
            return 2;
        }
    }

    /**
     * 有效金币数字滚动动画
     */
    public final void animateCoin(long start, long end) {
        // The long bounds are cast to int, so the animation runs in int range and a coin total
        // above Integer.MAX_VALUE does not keep its value.
        ValueAnimator animator = ValueAnimator.ofInt((int) start, (int) end);
        animator.setDuration(500);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(animation -> updateCoinText(animation));
        animator.start();
    }

    /**
     * 更新金币文本
     */
    public final void updateCoinText(ValueAnimator animation) {
        int animatedValue = (int) animation.getAnimatedValue();
        binding.tvCoin.setText(String.valueOf(animatedValue));
    }

    /**
     * 余额数字滚动动画
     */
    public final void animateCash(float start, float end) {
        try {
            // Formats with two fixed decimals: an animated 3.5 shows as 3.50, and 0 shows as 0.00.
            DecimalFormat format = new DecimalFormat("0.00");
            ValueAnimator animator = ValueAnimator.ofFloat(start, end);
            animator.setDuration(500);
            animator.setInterpolator(new DecelerateInterpolator());
            animator.addUpdateListener(animation -> updateCashText(format, animation));
            animator.start();
        } catch (Exception ex) {
        }
    }

    /**
     * 更新金额文本
     */
    public final void updateCashText(DecimalFormat format, ValueAnimator animation) {
        float animatedValue = (float) animation.getAnimatedValue();
        binding.tvCash.setText(format.format(animatedValue));
    }
}
