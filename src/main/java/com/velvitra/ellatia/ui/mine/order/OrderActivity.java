/*
 * Hosts two tab pages in a ViewPager2 linked to a TabLayout, each tab titled from tabTitles by its
 * position. An optional "titleType" extra picks the tab to open on. Swiping between pages is
 * turned off, so the tabs are the only way to switch.
 */
package com.velvitra.ellatia.ui.mine.order;

import android.os.Bundle;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.databinding.ActivityOrderBinding;
import com.velvitra.ellatia.mvvm.base.BaseVMActivity;
import com.velvitra.ellatia.ui.mine.order.adapter.OrderFragmentAdapter;
import com.velvitra.ellatia.ui.mine.order.viewModel.OrderVM;

public class OrderActivity extends BaseVMActivity<ActivityOrderBinding, OrderVM> {

    public OrderFragmentAdapter pagerAdapter;

    /**
     * Indexed by page position, so this order must match the order in which fragments are added to
     * pagerAdapter in initView.
     */
    public String[] tabTitles = new String[]{
            "充值订单",
            "分享奖励"
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_order;
    }

    @Override
    public void initData() {


    }

    @Override
    public void initView() {
        // 接收跳转过来的参数
        if (getIntent() != null && getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras();
            int titleType = bundle.getInt("titleType",0);
            // Deferred because the tabs do not exist yet at this point; the mediator creates them
            // when it attaches later in this method, before the posted call runs.
            binding.viewPager.postDelayed(() -> {
                selectTab(titleType);
            }, 100);

        }
        pagerAdapter = new OrderFragmentAdapter(this);

        pagerAdapter.addFragment(new OrderFragment());
        pagerAdapter.addFragment(new ShareAwardFragment());


        binding.viewPager.setUserInputEnabled(false);
        // 关联 ViewPager2
        binding.viewPager.setAdapter(pagerAdapter);

        // 关联TabLayout
        new TabLayoutMediator(binding.tabLayout, binding.viewPager, (tab, position) -> setTabTitle(tab,position)).attach();
    }

    /**
     * position must index an existing tab (0 or 1 here), since getTabAt returns null otherwise.
     */
    public final void selectTab(int position) {
        TabLayout.Tab tab = binding.tabLayout.getTabAt(position);
        tab.select(); // 直接选择该Tab
    }

    public final void setTabTitle(TabLayout.Tab tab,int position) {
        tab.setText(tabTitles[position]);
    }

}
