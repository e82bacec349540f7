/*
 * Shows the member activation success screen: it sets a transparent status bar, asks the view
 * model to load the user name and fills the benefits list from a cached JSON config. It reads two
 * flags from the launching intent telling whether it was opened from episodes or after a recharge.
 * When it is destroyed it may post a ContentItem event on the EventBus carrying an episode number.
 */
package com.velvitra.ellatia.ui.member;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.velvitra.ellatia.MyApplication;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.databinding.ActivityMemberActivationSuccessfulBinding;
import com.velvitra.ellatia.http.bean.MemberBenefitsBean;
import com.velvitra.ellatia.mvvm.base.BaseVMActivity;
import com.velvitra.ellatia.ui.member.viewmodel.MemberActivationSuccessfulVM;
import com.velvitra.ellatia.utils.JsonUtils;



import ui.member.MemberBenefitsAdapter;

import app.data.ContentItem;

import app.storage.CloudPrefs;
import org.greenrobot.eventbus.EventBus;
import com.gyf.immersionbar.ImmersionBar;

/**
 * 会员开通成功页面
 */
public class MemberActivationSuccessfulActivity extends BaseVMActivity<ActivityMemberActivationSuccessfulBinding, MemberActivationSuccessfulVM> {
    public MemberBenefitsAdapter adapter;
    /**
     * Assigned in initData and read again in onDestroy for the episode number, so onDestroy relies
     * on initData having run.
     */
    public Intent intent;
    public boolean isFromEpisodes;
    //从充值页面进来
    public boolean isRechargeRouting;

    @Override
    public int getLayoutId() {
        return R.layout.activity_member_activation_successful;
    }

    @Override
    public void initView() {
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(false).init();
        binding.benefitsList.setSelector(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void initData() {
        viewModel.loadUserName();
        loadMemberBenefits();
        intent = getIntent();
        isFromEpisodes = intent.getBooleanExtra("MemberIsEpisodes", false);
        isRechargeRouting = intent.getBooleanExtra("MemberRechargeSuccessfulRouting", false);
    }

    @Override
    public void onDestroy() {
        // An event is posted only when the screen was not reached from recharge and was opened
        // from episodes; a missing episodeNo extra yields 0.
        if (!isRechargeRouting){
            if (isFromEpisodes) {
                int episodeNo = intent.getIntExtra("episodeNo", 0);
                EventBus.getDefault().post(new ContentItem(true, episodeNo, 1));
            }
        }
        super.onDestroy();
    }

    //获取会员权益配置
    public final void loadMemberBenefits() {
        MemberBenefitsBean bean = JsonUtils.parseObject(CloudPrefs.getString3(MyApplication.context, "memberBenefit"), MemberBenefitsBean.class);
        // With no stored config or an empty benefit list, no adapter is set and the list shows
        // nothing.
        if (bean != null && !bean.memberCustom.isEmpty()) {
            adapter = new MemberBenefitsAdapter(MyApplication.context, bean.memberCustom);
            binding.benefitsList.setAdapter(adapter);
        }
    }
}
