/*
 * Maps layout resource ids and root-view tags to binding objects for 178 layouts, as an androidx
 * DataBinderMapper. getDataBinder turns an R.layout id into a dense internal number from 1 to 178
 * through INTERNAL_LAYOUT_ID_LOOKUP. It then picks one of four createBindingGroup methods by
 * blocks of 50, and that method checks the root view's tag before building the matching binding.
 * getLayoutId works the other way, from a tag string to an R.layout id through LayoutTagMap, and
 * convertBrIdToString names binding variable ids through BrIdNames. The three tables are static,
 * filled once when their classes load, and must agree on every layout.
 */
package com.velvitra.ellatia;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velvitra.ellatia.databinding.ActivityAboutBindingImpl;
import com.velvitra.ellatia.databinding.ActivityAccountRecordBindingImpl;
import com.velvitra.ellatia.databinding.ActivityActorBindingImpl;
import com.velvitra.ellatia.databinding.ActivityActorFollowBindingImpl;
import com.velvitra.ellatia.databinding.ActivityAgreementBindingImpl;
import com.velvitra.ellatia.databinding.ActivityAgreementLookImgBindingImpl;
import com.velvitra.ellatia.databinding.ActivityBeianInfoBindingImpl;
import com.velvitra.ellatia.databinding.ActivityCenterBindingImpl;
import com.velvitra.ellatia.databinding.ActivityComplainBindingImpl;
import com.velvitra.ellatia.databinding.ActivityConsumptionRecordBindingImpl;
import com.velvitra.ellatia.databinding.ActivityCustomerServiceBindingImpl;
import com.velvitra.ellatia.databinding.ActivityDeleteAccountBindingImpl;
import com.velvitra.ellatia.databinding.ActivityDramaDetailsBindingImpl;
import com.velvitra.ellatia.databinding.ActivityDramaWatchRankBindingImpl;
import com.velvitra.ellatia.databinding.ActivityHotActorBindingImpl;
import com.velvitra.ellatia.databinding.ActivityMainBindingImpl;
import com.velvitra.ellatia.databinding.ActivityMemberActivationSuccessfulBindingImpl;
import com.velvitra.ellatia.databinding.ActivityMemberBindingImpl;
import com.velvitra.ellatia.databinding.ActivityMemberManageBindingImpl;
import com.velvitra.ellatia.databinding.ActivityMemberServiceAgreementBindingImpl;
import com.velvitra.ellatia.databinding.ActivityMoreTopUpsBindingImpl;
import com.velvitra.ellatia.databinding.ActivityMpointRecordBindingImpl;
import com.velvitra.ellatia.databinding.ActivityMyCollectListBindingImpl;
import com.velvitra.ellatia.databinding.ActivityMyLikeListBindingImpl;
import com.velvitra.ellatia.databinding.ActivityMyNovelListBindingImpl;
import com.velvitra.ellatia.databinding.ActivityNewLoginBindingImpl;
import com.velvitra.ellatia.databinding.ActivityNovelMainBindingImpl;
import com.velvitra.ellatia.databinding.ActivityNovelMainNewBindingImpl;
import com.velvitra.ellatia.databinding.ActivityOrderBindingImpl;
import com.velvitra.ellatia.databinding.ActivityOrderForGoodsBindingImpl;
import com.velvitra.ellatia.databinding.ActivityOrderForGoodsDetailsBindingImpl;
import com.velvitra.ellatia.databinding.ActivityPlayBindingImpl;
import com.velvitra.ellatia.databinding.ActivityPlaybackHistoryBindingImpl;
import com.velvitra.ellatia.databinding.ActivityPremiumBindingImpl;
import com.velvitra.ellatia.databinding.ActivityPrivacyPolicyBindingImpl;
import com.velvitra.ellatia.databinding.ActivityRankingPageBindingImpl;
import com.velvitra.ellatia.databinding.ActivityRechargeAgreementBindingImpl;
import com.velvitra.ellatia.databinding.ActivityRelatedSkitBindingImpl;
import com.velvitra.ellatia.databinding.ActivityRelativityAgreementBindingImpl;
import com.velvitra.ellatia.databinding.ActivityRetentionPayBindingImpl;
import com.velvitra.ellatia.databinding.ActivityRuleExplainBindingImpl;
import com.velvitra.ellatia.databinding.ActivitySearchBindingImpl;
import com.velvitra.ellatia.databinding.ActivitySettingBindingImpl;
import com.velvitra.ellatia.databinding.ActivityTeenModeBindingImpl;
import com.velvitra.ellatia.databinding.ActivityTeenagerInputPasswordBindingImpl;
import com.velvitra.ellatia.databinding.ActivityTeenagerPlayBindingImpl;
import com.velvitra.ellatia.databinding.ActivityTeenagerStatusBindingImpl;
import com.velvitra.ellatia.databinding.ActivityTeenagerVerificationPasswordBindingImpl;
import com.velvitra.ellatia.databinding.ActivityUserAgreementBindingImpl;
import com.velvitra.ellatia.databinding.ActivityVideoUploadBindingImpl;
import com.velvitra.ellatia.databinding.ActivityWebviewBindingImpl;
import com.velvitra.ellatia.databinding.ActivityWelcomeBindingImpl;
import com.velvitra.ellatia.databinding.ActivityWelfareRulesBindingImpl;
import com.velvitra.ellatia.databinding.ActivityWelfaresBindingImpl;
import com.velvitra.ellatia.databinding.ActivityWithdrawalBindingImpl;
import com.velvitra.ellatia.databinding.ChooseEpisodeDialogBindingImpl;
import com.velvitra.ellatia.databinding.DialogAccountAlreadyBoundBindingImpl;
import com.velvitra.ellatia.databinding.DialogActorBindingImpl;
import com.velvitra.ellatia.databinding.DialogAdUnlockBindingImpl;
import com.velvitra.ellatia.databinding.DialogAllUnlockBindingImpl;
import com.velvitra.ellatia.databinding.DialogCheckInBindingImpl;
import com.velvitra.ellatia.databinding.DialogChooseWatchBindingImpl;
import com.velvitra.ellatia.databinding.DialogChoseVideoTypeBindingImpl;
import com.velvitra.ellatia.databinding.DialogClearHistoryBindingImpl;
import com.velvitra.ellatia.databinding.DialogComplainActorBindingImpl;
import com.velvitra.ellatia.databinding.DialogConfirmUnbindingBindingImpl;
import com.velvitra.ellatia.databinding.DialogContinuousAdUnlockBindingImpl;
import com.velvitra.ellatia.databinding.DialogDeductionReminderBindingImpl;
import com.velvitra.ellatia.databinding.DialogEditVideoBindingImpl;
import com.velvitra.ellatia.databinding.DialogEnvironmentBindingImpl;
import com.velvitra.ellatia.databinding.DialogExchangeCoinsBindingImpl;
import com.velvitra.ellatia.databinding.DialogFastGetVipBindingImpl;
import com.velvitra.ellatia.databinding.DialogFriendBoostBindingImpl;
import com.velvitra.ellatia.databinding.DialogFullScreenAdBindingImpl;
import com.velvitra.ellatia.databinding.DialogGetVipBindingImpl;
import com.velvitra.ellatia.databinding.DialogGoldShowBindingImpl;
import com.velvitra.ellatia.databinding.DialogIncentiveRewardsBindingImpl;
import com.velvitra.ellatia.databinding.DialogListRulesBindingImpl;
import com.velvitra.ellatia.databinding.DialogMemberTemplateBindingImpl;
import com.velvitra.ellatia.databinding.DialogMoneyShowBindingImpl;
import com.velvitra.ellatia.databinding.DialogNovelPaymentBindingImpl;
import com.velvitra.ellatia.databinding.DialogNovelSettingBindingImpl;
import com.velvitra.ellatia.databinding.DialogPayDetainmentBindingImpl;
import com.velvitra.ellatia.databinding.DialogPayVideoDetainmentBindingImpl;
import com.velvitra.ellatia.databinding.DialogPayVideoWelfareBindingImpl;
import com.velvitra.ellatia.databinding.DialogPaymentBindingImpl;
import com.velvitra.ellatia.databinding.DialogRechargeActivitiesBindingImpl;
import com.velvitra.ellatia.databinding.DialogResolutionRatioBindingImpl;
import com.velvitra.ellatia.databinding.DialogRewardReceiveBindingImpl;
import com.velvitra.ellatia.databinding.DialogShareBindingImpl;
import com.velvitra.ellatia.databinding.DialogSignInBindingImpl;
import com.velvitra.ellatia.databinding.DialogSignSuccessNoRewardBindingImpl;
import com.velvitra.ellatia.databinding.DialogStoreScoreBindingImpl;
import com.velvitra.ellatia.databinding.DialogTaskGoldShowBindingImpl;
import com.velvitra.ellatia.databinding.DialogTeenagerOffBindingImpl;
import com.velvitra.ellatia.databinding.DialogTeenagerOnBindingImpl;
import com.velvitra.ellatia.databinding.DialogUnlockBindingImpl;
import com.velvitra.ellatia.databinding.DialogUnlockDetainmentBindingImpl;
import com.velvitra.ellatia.databinding.DialogUnlockOperationBindingImpl;
import com.velvitra.ellatia.databinding.DialogWebBindingImpl;
import com.velvitra.ellatia.databinding.DialogWithdrawalReviewBindingImpl;
import com.velvitra.ellatia.databinding.DialogWithdrawalSuccessfulBindingImpl;
import com.velvitra.ellatia.databinding.FragmentBingeWatchingBindingImpl;
import com.velvitra.ellatia.databinding.FragmentCashDetailsBindingImpl;
import com.velvitra.ellatia.databinding.FragmentChooseClipsBindingImpl;
import com.velvitra.ellatia.databinding.FragmentChooseEpisodeBindingImpl;
import com.velvitra.ellatia.databinding.FragmentDramaBindingImpl;
import com.velvitra.ellatia.databinding.FragmentDramasWatchListBindingImpl;
import com.velvitra.ellatia.databinding.FragmentFoundBindingImpl;
import com.velvitra.ellatia.databinding.FragmentGoldDetailsBindingImpl;
import com.velvitra.ellatia.databinding.FragmentHomeBindingImpl;
import com.velvitra.ellatia.databinding.FragmentMvvmMineBindingImpl;
import com.velvitra.ellatia.databinding.FragmentOrderBindingImpl;
import com.velvitra.ellatia.databinding.FragmentRankingBindingImpl;
import com.velvitra.ellatia.databinding.FragmentRecommendNewBindingImpl;
import com.velvitra.ellatia.databinding.FragmentShardAwardBindingImpl;
import com.velvitra.ellatia.databinding.FragmentTheaterSubLevelBindingImpl;
import com.velvitra.ellatia.databinding.FragmentTheatersBindingImpl;
import com.velvitra.ellatia.databinding.FragmentVideoBindingImpl;
import com.velvitra.ellatia.databinding.FragmentWelfares2BindingImpl;
import com.velvitra.ellatia.databinding.FragmentWelfaresBindingImpl;
import com.velvitra.ellatia.databinding.FragmentWelfaresTabBindingImpl;
import com.velvitra.ellatia.databinding.ItemActorClipsBindingImpl;
import com.velvitra.ellatia.databinding.ItemActorFollowBindingImpl;
import com.velvitra.ellatia.databinding.ItemActorHotBindingImpl;
import com.velvitra.ellatia.databinding.ItemActorVideoBindingImpl;
import com.velvitra.ellatia.databinding.ItemAmountBindingImpl;
import com.velvitra.ellatia.databinding.ItemChoosePaymentBindingImpl;
import com.velvitra.ellatia.databinding.ItemChooseWatchBindingImpl;
import com.velvitra.ellatia.databinding.ItemDialogActorBindingImpl;
import com.velvitra.ellatia.databinding.ItemDialogActorVideoBindingImpl;
import com.velvitra.ellatia.databinding.ItemDiaologCheckInBindingImpl;
import com.velvitra.ellatia.databinding.ItemDramaRankBindingImpl;
import com.velvitra.ellatia.databinding.ItemDramaRankSkeletonBindingImpl;
import com.velvitra.ellatia.databinding.ItemDramaWatch1BindingImpl;
import com.velvitra.ellatia.databinding.ItemDramaWatch2BindingImpl;
import com.velvitra.ellatia.databinding.ItemDramaWatch3BindingImpl;
import com.velvitra.ellatia.databinding.ItemDramaWatchItem2BindingImpl;
import com.velvitra.ellatia.databinding.ItemDramaWatchItemBindingImpl;
import com.velvitra.ellatia.databinding.ItemDramaWatchSkeletonBindingImpl;
import com.velvitra.ellatia.databinding.ItemGoldDetailsBindingImpl;
import com.velvitra.ellatia.databinding.ItemMyClickLikeBindingImpl;
import com.velvitra.ellatia.databinding.ItemPaymentBindingImpl;
import com.velvitra.ellatia.databinding.ItemPremiumBindingImpl;
import com.velvitra.ellatia.databinding.ItemRankingPageTabBindingImpl;
import com.velvitra.ellatia.databinding.ItemResolutionRatioBindingImpl;
import com.velvitra.ellatia.databinding.ItemVideoDetainmentItemBindingImpl;
import com.velvitra.ellatia.databinding.ItemWelfaresChildCommonBindingImpl;
import com.velvitra.ellatia.databinding.ItemWelfaresChildDayBindingImpl;
import com.velvitra.ellatia.databinding.ItemWelfaresChildType1BindingImpl;
import com.velvitra.ellatia.databinding.ItemWelfaresChildType2BindingImpl;
import com.velvitra.ellatia.databinding.ItemWelfaresChildType3BindingImpl;
import com.velvitra.ellatia.databinding.ItemWelfaresChildType4BindingImpl;
import com.velvitra.ellatia.databinding.ItemWelfaresChildType5BindingImpl;
import com.velvitra.ellatia.databinding.ItemWelfaresCommonChildBindingImpl;
import com.velvitra.ellatia.databinding.ItemWelfaresDayRecommendChildBindingImpl;
import com.velvitra.ellatia.databinding.ItemWelfaresDayVideoChildBindingImpl;
import com.velvitra.ellatia.databinding.ItemWelfaresNewVideoChildBindingImpl;
import com.velvitra.ellatia.databinding.ItemWelfaresRiceSubsidyChildBindingImpl;
import com.velvitra.ellatia.databinding.ItemWelfaresSignChildBindingImpl;
import com.velvitra.ellatia.databinding.ItemWelfaresTaskDayBindingImpl;
import com.velvitra.ellatia.databinding.ItemWelfaresTaskWatchAdBindingImpl;
import com.velvitra.ellatia.databinding.ItemWelfaresType1BindingImpl;
import com.velvitra.ellatia.databinding.ItemWelfaresType2BindingImpl;
import com.velvitra.ellatia.databinding.ItemWelfaresType3BindingImpl;
import com.velvitra.ellatia.databinding.ItemWelfaresType4BindingImpl;
import com.velvitra.ellatia.databinding.ItemWelfaresTypeCommonBindingImpl;
import com.velvitra.ellatia.databinding.ItemWelfaresTypeSignBindingImpl;
import com.velvitra.ellatia.databinding.ItemWithdrawalBindingImpl;
import com.velvitra.ellatia.databinding.LayoutAdTimeContainerBindingImpl;
import com.velvitra.ellatia.databinding.LayoutEmptyViewBindingImpl;
import com.velvitra.ellatia.databinding.LoadingNetBindingImpl;
import com.velvitra.ellatia.databinding.LoadingRetryBindingImpl;
import com.velvitra.ellatia.databinding.PopupAdResultBindingImpl;
import com.velvitra.ellatia.databinding.PopupProtocolBindingImpl;
import com.velvitra.ellatia.databinding.UpdatePopupBindingImpl;
import com.velvitra.ellatia.databinding.WelcomeAppDialogBindingImpl;
import com.velvitra.ellatia.databinding.WelcomeAppSecondPopupBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state: every method reads only the static tables, so any number of instances
 * behave the same. A full trace for activity_main shows the path. Its root tag
 * "layout/activity_main_0" gives R.layout.activity_main through getLayoutId.
 * INTERNAL_LAYOUT_ID_LOOKUP turns that id into 16, and (16 - 1) / 50 is 0. createBindingGroup1
 * therefore handles case 16 and, since the tag matches, returns a new ActivityMainBindingImpl
 * built from the component and view passed in.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Keyed by R.layout id, valued by an internal number from 1 to 178 with no gaps, one per layout.
   * The dense range is what lets getDataBinder divide by 50 to choose a group, and lets each group
   * switch on small consecutive cases. SparseIntArray.get returns 0 for an absent key, so 0 is
   * reserved to mean "not a layout of this mapper", and no entry is given 0. The initial capacity
   * of 178 equals the number of puts, so the array takes every entry without growing.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(178);

  static {
    // The numbers follow the order of the lines below, which is the ASCII order of the layout
    // names. A layout inserted in the middle would shift every later number. The case labels in
    // the createBindingGroup methods would then have to shift the same way, because they switch on
    // these numbers and not on R.layout ids; a mismatch would send a layout to another layout's
    // case and its tag check would throw.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_record, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_actor, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_actor_follow, 4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_agreement, 5);
    // activity_agreement_look_img takes 6, right after activity_agreement at 5: a name that is a
    // prefix of another sorts first, so the shorter name gets the lower number.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_agreement_look_img, 6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_beian_info, 7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_center, 8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_complain, 9);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_consumption_record, 10);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_customer_service, 11);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_delete_account, 12);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_drama_details, 13);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_drama_watch_rank, 14);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hot_actor, 15);
    // activity_main gets 16 because fifteen names sort before it; it lands in the first block,
    // since (16 - 1) / 50 is 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, 16);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_member, 17);
    // activity_member_activation_successful is 18, one after activity_member at 17, again because
    // the shorter prefix sorts first; the two keep separate binding classes and separate tags.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_member_activation_successful, 18);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_member_manage, 19);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_member_service_agreement, 20);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_more_top_ups, 21);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mpoint_record, 22);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_collect_list, 23);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_like_list, 24);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_novel_list, 25);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_login, 26);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_novel_main, 27);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_novel_main_new, 28);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order, 29);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_for_goods, 30);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_for_goods_details, 31);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_play, 32);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_playback_history, 33);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_premium, 34);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_privacy_policy, 35);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ranking_page, 36);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recharge_agreement, 37);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_related_skit, 38);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_relativity_agreement, 39);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_retention_pay, 40);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rule_explain, 41);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, 42);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, 43);
    // activity_teen_mode at 44 comes before activity_teenager_input_password at 45 because '_'
    // sorts before 'a' in ASCII.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_teen_mode, 44);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_teenager_input_password, 45);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_teenager_play, 46);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_teenager_status, 47);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_teenager_verification_password, 48);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_agreement, 49);
    // activity_video_upload is number 50, the last of the first block: (50 - 1) / 50 is 0, so
    // createBindingGroup1 still handles it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_upload, 50);
    // activity_webview is 51 and opens the second block: (51 - 1) / 50 is 1, which selects
    // createBindingGroup2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_webview, 51);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_welcome, 52);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_welfare_rules, 53);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_welfares, 54);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_withdrawal, 55);
    // choose_episode_dialog sits at 56, between the activity_ and dialog_ names, because the
    // numbering follows plain name order and not name prefixes.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.choose_episode_dialog, 56);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_account_already_bound, 57);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_actor, 58);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_ad_unlock, 59);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_all_unlock, 60);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_check_in, 61);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_choose_watch, 62);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_chose_video_type, 63);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_clear_history, 64);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_complain_actor, 65);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_confirm_unbinding, 66);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_continuous_ad_unlock, 67);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_deduction_reminder, 68);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_edit_video, 69);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_environment, 70);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_exchange_coins, 71);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fast_get_vip, 72);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_friend_boost, 73);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_full_screen_ad, 74);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_get_vip, 75);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_gold_show, 76);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_incentive_rewards, 77);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_list_rules, 78);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_member_template, 79);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_money_show, 80);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_novel_payment, 81);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_novel_setting, 82);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_pay_detainment, 83);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_pay_video_detainment, 84);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_pay_video_welfare, 85);
    // dialog_payment is 86 and follows the three dialog_pay_ layouts, because '_' sorts before
    // 'm'.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_payment, 86);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_recharge_activities, 87);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_resolution_ratio, 88);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_reward_receive, 89);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_share, 90);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sign_in, 91);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sign_success_no_reward, 92);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_store_score, 93);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_task_gold_show, 94);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_teenager_off, 95);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_teenager_on, 96);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_unlock, 97);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_unlock_detainment, 98);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_unlock_operation, 99);
    // dialog_web is 100, the last id of the second block: (100 - 1) / 50 is 1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_web, 100);
    // dialog_withdrawal_review is 101 and opens the third block: (101 - 1) / 50 is 2, which
    // selects createBindingGroup3.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_withdrawal_review, 101);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_withdrawal_successful, 102);
    // fragment_binge_watching is 103, the first fragment_ name. Every fragment_ layout, 103 to
    // 122, falls inside the third block.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_binge_watching, 103);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cash_details, 104);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_choose_clips, 105);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_choose_episode, 106);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_drama, 107);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dramas_watch_list, 108);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_found, 109);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gold_details, 110);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, 111);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mvvm_mine, 112);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order, 113);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ranking, 114);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recommend_new, 115);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shard_award, 116);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_theater_sub_level, 117);
    // fragment_theater_sub_level at 117 precedes fragment_theaters at 118 because '_' sorts before
    // 's'.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_theaters, 118);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video, 119);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_welfares, 120);
    // fragment_welfares2 is 121, between fragment_welfares at 120 and fragment_welfares_tab at
    // 122, because the digit '2' sorts before '_' in ASCII.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_welfares2, 121);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_welfares_tab, 122);
    // item_actor_clips at 123 is the first item_ layout; (123 - 1) / 50 is 2, so it is also
    // handled by createBindingGroup3.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_actor_clips, 123);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_actor_follow, 124);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_actor_hot, 125);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_actor_video, 126);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_amount, 127);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_choose_payment, 128);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_choose_watch, 129);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dialog_actor, 130);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dialog_actor_video, 131);
    // item_diaolog_check_in keeps the spelling of its R.layout field. It sorts after
    // item_dialog_actor_video because 'l' comes before 'o'.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_diaolog_check_in, 132);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_drama_rank, 133);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_drama_rank_skeleton, 134);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_drama_watch1, 135);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_drama_watch2, 136);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_drama_watch3, 137);
    // item_drama_watch3 at 137 comes before item_drama_watch_item at 138 because digits sort
    // before '_'.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_drama_watch_item, 138);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_drama_watch_item2, 139);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_drama_watch_skeleton, 140);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_gold_details, 141);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_click_like, 142);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_payment, 143);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_premium, 144);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ranking_page_tab, 145);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_resolution_ratio, 146);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_video_detainment_item, 147);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_welfares_child_common, 148);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_welfares_child_day, 149);
    // item_welfares_child_type1 is 150, the last id of the third block: (150 - 1) / 50 is 2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_welfares_child_type1, 150);
    // item_welfares_child_type2 is 151, so (151 - 1) / 50 is 3 and it moves to
    // createBindingGroup4, even though its name sits next to type1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_welfares_child_type2, 151);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_welfares_child_type3, 152);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_welfares_child_type4, 153);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_welfares_child_type5, 154);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_welfares_common_child, 155);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_welfares_day_recommend_child, 156);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_welfares_day_video_child, 157);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_welfares_new_video_child, 158);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_welfares_rice_subsidy_child, 159);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_welfares_sign_child, 160);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_welfares_task_day, 161);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_welfares_task_watch_ad, 162);
    // item_welfares_type_1 is 163. Unlike item_welfares_child_type1 it has an underscore before
    // the digit, so its R.layout field, tag and binding class each use their own exact spelling.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_welfares_type_1, 163);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_welfares_type_2, 164);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_welfares_type_3, 165);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_welfares_type_4, 166);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_welfares_type_common, 167);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_welfares_type_sign, 168);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_withdrawal, 169);
    // layout_ad_time_container at 170 starts the group of non-item layouts that close the list;
    // all of them fall in the fourth block.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_ad_time_container, 170);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_empty_view, 171);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loading_net, 172);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loading_retry, 173);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_ad_result, 174);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_protocol, 175);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.update_popup, 176);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.welcome_app_dialog, 177);
    // welcome_app_second_popup is 178, the highest id: (178 - 1) / 50 is 3. A new id up to 200
    // would still reach group 3. 201 would give 4, which the switch in getDataBinder has no case
    // for, so such a layout would get null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.welcome_app_second_popup, 178);
  }

  /**
   * Builds the binding for a single root view inflated from layoutId, or returns null when
   * layoutId has no entry here. The order of checks matters. The layout must be known before the
   * tag is read, so an unknown layout never touches view, while a known layout with a null view
   * fails with a NullPointerException from getTag. For a known layout the result is never null: a
   * group method either constructs the binding or throws for a mismatched tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Translates the resource id into the internal number. Any id not put in the static block,
    // including 0 or a layout of another module, yields SparseIntArray's default of 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive numbers are internal ids, so this one test both filters out unknown layouts
    // and keeps the division below from seeing 0.
    if(localizedLayoutId > 0) {
      // The root view's tag is read once here and passed into the group method, which compares it
      // with the exact string expected for that layout, for example "layout/activity_about_0".
      final Object tag = view.getTag();
      // A null tag makes this a hard error instead of a null result. IllegalArgumentException,
      // thrown later for a wrong tag, is also a RuntimeException, so a caller that catches
      // RuntimeException sees both failures.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // bindings are created in groups of 50 internal ids
      switch((localizedLayoutId-1) / 50) {
        // Block 0 covers activity_about through activity_video_upload, ids 1 to 50.
        case 0: {
          return createBindingGroup1(component, view, localizedLayoutId, tag);
        }
        // Block 1 covers activity_webview through dialog_web, ids 51 to 100.
        case 1: {
          return createBindingGroup2(component, view, localizedLayoutId, tag);
        }
        // Block 2 covers dialog_withdrawal_review through item_welfares_child_type1, ids 101 to
        // 150.
        case 2: {
          return createBindingGroup3(component, view, localizedLayoutId, tag);
        }
        // Block 3 is only partly filled: item_welfares_child_type2 through
        // welcome_app_second_popup, 28 ids from 151 to 178.
        case 3: {
          return createBindingGroup4(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached only when layoutId is unknown. Every internal id from 1 to 178 falls in one of the
    // four blocks, and each group method returns a binding or throws for its own ids. A null
    // result therefore tells the caller that this mapper does not handle the layout.
    return null;
  }

  /**
   * Builds bindings for internal ids 1 to 50. Each case compares the tag with the one string that
   * layout's root carries. It then either constructs that layout's binding class from component
   * and view or throws IllegalArgumentException naming the layout and the tag received. The method
   * is public, so it can be called directly, but it takes internal ids, not R.layout ids. An id
   * outside 1 to 50 matches no case and gives null.
   */
  public final ViewDataBinding createBindingGroup1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Switching on the dense internal id instead of the R.layout value keeps the case labels
    // consecutive, 1 through 50 here.
    switch(internalId) {
      // Every case below follows one pattern: the expected tag is the layout name written as
      // "layout/<name>_0", and only that exact form is accepted.
      case 1: {
        // The string literal is the receiver of equals, so a tag of another type, or a String with
        // another suffix, simply fails the test instead of throwing here. tag cannot be null at
        // this point when the call comes from getDataBinder, which has already checked it.
        if ("layout/activity_about_0".equals(tag)) {
          // A new binding object is created on every call and nothing is cached, so two calls for
          // the same view give two distinct objects. component is passed through unchanged and
          // never read in this class.
          return new ActivityAboutBindingImpl(component, view);
        }
        // A known layout whose root carries a different tag means the view and the layoutId passed
        // in disagree. The method throws with the received tag in the message and never falls back
        // to another case.
        throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
      }
      case 2: {
        if ("layout/activity_account_record_0".equals(tag)) {
          return new ActivityAccountRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_account_record is invalid. Received: " + tag);
      }
      // activity_actor and activity_actor_follow at 3 and 4 have tags that share a prefix, but
      // equals compares the whole string, so neither tag is accepted by the other's case.
      case 3: {
        if ("layout/activity_actor_0".equals(tag)) {
          return new ActivityActorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_actor is invalid. Received: " + tag);
      }
      case 4: {
        if ("layout/activity_actor_follow_0".equals(tag)) {
          return new ActivityActorFollowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_actor_follow is invalid. Received: " + tag);
      }
      case 5: {
        if ("layout/activity_agreement_0".equals(tag)) {
          return new ActivityAgreementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_agreement is invalid. Received: " + tag);
      }
      // Case 6 expects "layout/activity_agreement_look_img_0"; a view tagged for
      // activity_agreement, case 5, is rejected here with IllegalArgumentException.
      case 6: {
        if ("layout/activity_agreement_look_img_0".equals(tag)) {
          return new ActivityAgreementLookImgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_agreement_look_img is invalid. Received: " + tag);
      }
      case 7: {
        if ("layout/activity_beian_info_0".equals(tag)) {
          return new ActivityBeianInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_beian_info is invalid. Received: " + tag);
      }
      case 8: {
        if ("layout/activity_center_0".equals(tag)) {
          return new ActivityCenterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_center is invalid. Received: " + tag);
      }
      case 9: {
        if ("layout/activity_complain_0".equals(tag)) {
          return new ActivityComplainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_complain is invalid. Received: " + tag);
      }
      case 10: {
        if ("layout/activity_consumption_record_0".equals(tag)) {
          return new ActivityConsumptionRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_consumption_record is invalid. Received: " + tag);
      }
      case 11: {
        if ("layout/activity_customer_service_0".equals(tag)) {
          return new ActivityCustomerServiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_customer_service is invalid. Received: " + tag);
      }
      case 12: {
        if ("layout/activity_delete_account_0".equals(tag)) {
          return new ActivityDeleteAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_delete_account is invalid. Received: " + tag);
      }
      case 13: {
        if ("layout/activity_drama_details_0".equals(tag)) {
          return new ActivityDramaDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_drama_details is invalid. Received: " + tag);
      }
      case 14: {
        if ("layout/activity_drama_watch_rank_0".equals(tag)) {
          return new ActivityDramaWatchRankBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_drama_watch_rank is invalid. Received: " + tag);
      }
      case 15: {
        if ("layout/activity_hot_actor_0".equals(tag)) {
          return new ActivityHotActorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hot_actor is invalid. Received: " + tag);
      }
      case 16: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case 17: {
        if ("layout/activity_member_0".equals(tag)) {
          return new ActivityMemberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_member is invalid. Received: " + tag);
      }
      // Case 18 expects the full "layout/activity_member_activation_successful_0". A view carrying
      // the activity_member tag, passed with this layout's id, fails the comparison and throws
      // rather than binding as case 17.
      case 18: {
        if ("layout/activity_member_activation_successful_0".equals(tag)) {
          return new ActivityMemberActivationSuccessfulBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_member_activation_successful is invalid. Received: " + tag);
      }
      case 19: {
        if ("layout/activity_member_manage_0".equals(tag)) {
          return new ActivityMemberManageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_member_manage is invalid. Received: " + tag);
      }
      case 20: {
        if ("layout/activity_member_service_agreement_0".equals(tag)) {
          return new ActivityMemberServiceAgreementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_member_service_agreement is invalid. Received: " + tag);
      }
      case 21: {
        if ("layout/activity_more_top_ups_0".equals(tag)) {
          return new ActivityMoreTopUpsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_more_top_ups is invalid. Received: " + tag);
      }
      case 22: {
        if ("layout/activity_mpoint_record_0".equals(tag)) {
          return new ActivityMpointRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_mpoint_record is invalid. Received: " + tag);
      }
      case 23: {
        if ("layout/activity_my_collect_list_0".equals(tag)) {
          return new ActivityMyCollectListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_collect_list is invalid. Received: " + tag);
      }
      case 24: {
        if ("layout/activity_my_like_list_0".equals(tag)) {
          return new ActivityMyLikeListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_like_list is invalid. Received: " + tag);
      }
      case 25: {
        if ("layout/activity_my_novel_list_0".equals(tag)) {
          return new ActivityMyNovelListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_novel_list is invalid. Received: " + tag);
      }
      case 26: {
        if ("layout/activity_new_login_0".equals(tag)) {
          return new ActivityNewLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_new_login is invalid. Received: " + tag);
      }
      case 27: {
        if ("layout/activity_novel_main_0".equals(tag)) {
          return new ActivityNovelMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_novel_main is invalid. Received: " + tag);
      }
      // activity_novel_main_new is 28 and activity_novel_main 27. A view tagged
      // "layout/activity_novel_main_0" passed with the id for 28 throws here instead of being
      // bound as the other layout.
      case 28: {
        if ("layout/activity_novel_main_new_0".equals(tag)) {
          return new ActivityNovelMainNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_novel_main_new is invalid. Received: " + tag);
      }
      case 29: {
        if ("layout/activity_order_0".equals(tag)) {
          return new ActivityOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_order is invalid. Received: " + tag);
      }
      case 30: {
        if ("layout/activity_order_for_goods_0".equals(tag)) {
          return new ActivityOrderForGoodsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_order_for_goods is invalid. Received: " + tag);
      }
      case 31: {
        if ("layout/activity_order_for_goods_details_0".equals(tag)) {
          return new ActivityOrderForGoodsDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_order_for_goods_details is invalid. Received: " + tag);
      }
      case 32: {
        if ("layout/activity_play_0".equals(tag)) {
          return new ActivityPlayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_play is invalid. Received: " + tag);
      }
      case 33: {
        if ("layout/activity_playback_history_0".equals(tag)) {
          return new ActivityPlaybackHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_playback_history is invalid. Received: " + tag);
      }
      case 34: {
        if ("layout/activity_premium_0".equals(tag)) {
          return new ActivityPremiumBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_premium is invalid. Received: " + tag);
      }
      case 35: {
        if ("layout/activity_privacy_policy_0".equals(tag)) {
          return new ActivityPrivacyPolicyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_privacy_policy is invalid. Received: " + tag);
      }
      case 36: {
        if ("layout/activity_ranking_page_0".equals(tag)) {
          return new ActivityRankingPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ranking_page is invalid. Received: " + tag);
      }
      case 37: {
        if ("layout/activity_recharge_agreement_0".equals(tag)) {
          return new ActivityRechargeAgreementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_recharge_agreement is invalid. Received: " + tag);
      }
      case 38: {
        if ("layout/activity_related_skit_0".equals(tag)) {
          return new ActivityRelatedSkitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_related_skit is invalid. Received: " + tag);
      }
      case 39: {
        if ("layout/activity_relativity_agreement_0".equals(tag)) {
          return new ActivityRelativityAgreementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_relativity_agreement is invalid. Received: " + tag);
      }
      case 40: {
        if ("layout/activity_retention_pay_0".equals(tag)) {
          return new ActivityRetentionPayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_retention_pay is invalid. Received: " + tag);
      }
      case 41: {
        if ("layout/activity_rule_explain_0".equals(tag)) {
          return new ActivityRuleExplainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_rule_explain is invalid. Received: " + tag);
      }
      case 42: {
        if ("layout/activity_search_0".equals(tag)) {
          return new ActivitySearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
      }
      case 43: {
        if ("layout/activity_setting_0".equals(tag)) {
          return new ActivitySettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
      }
      // activity_teen_mode at 44 and the activity_teenager_ layouts at 45 to 48 have separate tags
      // and binding classes; each case accepts only its own.
      case 44: {
        if ("layout/activity_teen_mode_0".equals(tag)) {
          return new ActivityTeenModeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_teen_mode is invalid. Received: " + tag);
      }
      case 45: {
        if ("layout/activity_teenager_input_password_0".equals(tag)) {
          return new ActivityTeenagerInputPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_teenager_input_password is invalid. Received: " + tag);
      }
      case 46: {
        if ("layout/activity_teenager_play_0".equals(tag)) {
          return new ActivityTeenagerPlayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_teenager_play is invalid. Received: " + tag);
      }
      case 47: {
        if ("layout/activity_teenager_status_0".equals(tag)) {
          return new ActivityTeenagerStatusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_teenager_status is invalid. Received: " + tag);
      }
      case 48: {
        if ("layout/activity_teenager_verification_password_0".equals(tag)) {
          return new ActivityTeenagerVerificationPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_teenager_verification_password is invalid. Received: " + tag);
      }
      case 49: {
        if ("layout/activity_user_agreement_0".equals(tag)) {
          return new ActivityUserAgreementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_agreement is invalid. Received: " + tag);
      }
      // Last case of this group. Internal id 51 would fall through to the return below, but
      // getDataBinder sends 51 to createBindingGroup2 instead.
      case 50: {
        if ("layout/activity_video_upload_0".equals(tag)) {
          return new ActivityVideoUploadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_upload is invalid. Received: " + tag);
      }
    }
    // Reached only for ids this group has no case for, which getDataBinder never passes; a direct
    // call with 0 or 51, for example, ends here with null.
    return null;
  }

  /**
   * Builds bindings for internal ids 51 to 100, in the same way as createBindingGroup1. The tag
   * must equal "layout/<name>_0" for the layout at that id, or IllegalArgumentException is thrown.
   * getDataBinder reaches this method when (id - 1) / 50 is 1.
   */
  public final ViewDataBinding createBindingGroup2(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Cases start at 51, so a stray id from the first block returns null here instead of building
    // a layout from that block.
    switch(internalId) {
      // Case 51 is activity_webview; (51 - 1) / 50 = 1 routes it here and not to the first group.
      case 51: {
        if ("layout/activity_webview_0".equals(tag)) {
          return new ActivityWebviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
      }
      case 52: {
        if ("layout/activity_welcome_0".equals(tag)) {
          return new ActivityWelcomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_welcome is invalid. Received: " + tag);
      }
      case 53: {
        if ("layout/activity_welfare_rules_0".equals(tag)) {
          return new ActivityWelfareRulesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_welfare_rules is invalid. Received: " + tag);
      }
      case 54: {
        if ("layout/activity_welfares_0".equals(tag)) {
          return new ActivityWelfaresBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_welfares is invalid. Received: " + tag);
      }
      case 55: {
        if ("layout/activity_withdrawal_0".equals(tag)) {
          return new ActivityWithdrawalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_withdrawal is invalid. Received: " + tag);
      }
      // Case 56 builds ChooseEpisodeDialogBindingImpl; its tag begins with "choose_", unlike the
      // dialog_ layouts that follow, and is matched in full.
      case 56: {
        if ("layout/choose_episode_dialog_0".equals(tag)) {
          return new ChooseEpisodeDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for choose_episode_dialog is invalid. Received: " + tag);
      }
      case 57: {
        if ("layout/dialog_account_already_bound_0".equals(tag)) {
          return new DialogAccountAlreadyBoundBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_account_already_bound is invalid. Received: " + tag);
      }
      case 58: {
        if ("layout/dialog_actor_0".equals(tag)) {
          return new DialogActorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_actor is invalid. Received: " + tag);
      }
      case 59: {
        if ("layout/dialog_ad_unlock_0".equals(tag)) {
          return new DialogAdUnlockBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_ad_unlock is invalid. Received: " + tag);
      }
      case 60: {
        if ("layout/dialog_all_unlock_0".equals(tag)) {
          return new DialogAllUnlockBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_all_unlock is invalid. Received: " + tag);
      }
      case 61: {
        if ("layout/dialog_check_in_0".equals(tag)) {
          return new DialogCheckInBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_check_in is invalid. Received: " + tag);
      }
      case 62: {
        if ("layout/dialog_choose_watch_0".equals(tag)) {
          return new DialogChooseWatchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_choose_watch is invalid. Received: " + tag);
      }
      case 63: {
        if ("layout/dialog_chose_video_type_0".equals(tag)) {
          return new DialogChoseVideoTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_chose_video_type is invalid. Received: " + tag);
      }
      case 64: {
        if ("layout/dialog_clear_history_0".equals(tag)) {
          return new DialogClearHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_clear_history is invalid. Received: " + tag);
      }
      case 65: {
        if ("layout/dialog_complain_actor_0".equals(tag)) {
          return new DialogComplainActorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_complain_actor is invalid. Received: " + tag);
      }
      case 66: {
        if ("layout/dialog_confirm_unbinding_0".equals(tag)) {
          return new DialogConfirmUnbindingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_confirm_unbinding is invalid. Received: " + tag);
      }
      case 67: {
        if ("layout/dialog_continuous_ad_unlock_0".equals(tag)) {
          return new DialogContinuousAdUnlockBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_continuous_ad_unlock is invalid. Received: " + tag);
      }
      case 68: {
        if ("layout/dialog_deduction_reminder_0".equals(tag)) {
          return new DialogDeductionReminderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_deduction_reminder is invalid. Received: " + tag);
      }
      case 69: {
        if ("layout/dialog_edit_video_0".equals(tag)) {
          return new DialogEditVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_edit_video is invalid. Received: " + tag);
      }
      case 70: {
        if ("layout/dialog_environment_0".equals(tag)) {
          return new DialogEnvironmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_environment is invalid. Received: " + tag);
      }
      case 71: {
        if ("layout/dialog_exchange_coins_0".equals(tag)) {
          return new DialogExchangeCoinsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_exchange_coins is invalid. Received: " + tag);
      }
      case 72: {
        if ("layout/dialog_fast_get_vip_0".equals(tag)) {
          return new DialogFastGetVipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fast_get_vip is invalid. Received: " + tag);
      }
      case 73: {
        if ("layout/dialog_friend_boost_0".equals(tag)) {
          return new DialogFriendBoostBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_friend_boost is invalid. Received: " + tag);
      }
      case 74: {
        if ("layout/dialog_full_screen_ad_0".equals(tag)) {
          return new DialogFullScreenAdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_full_screen_ad is invalid. Received: " + tag);
      }
      case 75: {
        if ("layout/dialog_get_vip_0".equals(tag)) {
          return new DialogGetVipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_get_vip is invalid. Received: " + tag);
      }
      case 76: {
        if ("layout/dialog_gold_show_0".equals(tag)) {
          return new DialogGoldShowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_gold_show is invalid. Received: " + tag);
      }
      case 77: {
        if ("layout/dialog_incentive_rewards_0".equals(tag)) {
          return new DialogIncentiveRewardsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_incentive_rewards is invalid. Received: " + tag);
      }
      case 78: {
        if ("layout/dialog_list_rules_0".equals(tag)) {
          return new DialogListRulesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_list_rules is invalid. Received: " + tag);
      }
      case 79: {
        if ("layout/dialog_member_template_0".equals(tag)) {
          return new DialogMemberTemplateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_member_template is invalid. Received: " + tag);
      }
      case 80: {
        if ("layout/dialog_money_show_0".equals(tag)) {
          return new DialogMoneyShowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_money_show is invalid. Received: " + tag);
      }
      case 81: {
        if ("layout/dialog_novel_payment_0".equals(tag)) {
          return new DialogNovelPaymentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_novel_payment is invalid. Received: " + tag);
      }
      case 82: {
        if ("layout/dialog_novel_setting_0".equals(tag)) {
          return new DialogNovelSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_novel_setting is invalid. Received: " + tag);
      }
      case 83: {
        if ("layout/dialog_pay_detainment_0".equals(tag)) {
          return new DialogPayDetainmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_pay_detainment is invalid. Received: " + tag);
      }
      case 84: {
        if ("layout/dialog_pay_video_detainment_0".equals(tag)) {
          return new DialogPayVideoDetainmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_pay_video_detainment is invalid. Received: " + tag);
      }
      case 85: {
        if ("layout/dialog_pay_video_welfare_0".equals(tag)) {
          return new DialogPayVideoWelfareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_pay_video_welfare is invalid. Received: " + tag);
      }
      // Case 86, dialog_payment, follows the three dialog_pay_ cases because of name order. Its
      // tag "layout/dialog_payment_0" shares no full match with "layout/dialog_pay_detainment_0"
      // or the two dialog_pay_video_ tags.
      case 86: {
        if ("layout/dialog_payment_0".equals(tag)) {
          return new DialogPaymentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_payment is invalid. Received: " + tag);
      }
      case 87: {
        if ("layout/dialog_recharge_activities_0".equals(tag)) {
          return new DialogRechargeActivitiesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_recharge_activities is invalid. Received: " + tag);
      }
      case 88: {
        if ("layout/dialog_resolution_ratio_0".equals(tag)) {
          return new DialogResolutionRatioBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_resolution_ratio is invalid. Received: " + tag);
      }
      case 89: {
        if ("layout/dialog_reward_receive_0".equals(tag)) {
          return new DialogRewardReceiveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_reward_receive is invalid. Received: " + tag);
      }
      case 90: {
        if ("layout/dialog_share_0".equals(tag)) {
          return new DialogShareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_share is invalid. Received: " + tag);
      }
      case 91: {
        if ("layout/dialog_sign_in_0".equals(tag)) {
          return new DialogSignInBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_sign_in is invalid. Received: " + tag);
      }
      case 92: {
        if ("layout/dialog_sign_success_no_reward_0".equals(tag)) {
          return new DialogSignSuccessNoRewardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_sign_success_no_reward is invalid. Received: " + tag);
      }
      case 93: {
        if ("layout/dialog_store_score_0".equals(tag)) {
          return new DialogStoreScoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_store_score is invalid. Received: " + tag);
      }
      case 94: {
        if ("layout/dialog_task_gold_show_0".equals(tag)) {
          return new DialogTaskGoldShowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_task_gold_show is invalid. Received: " + tag);
      }
      // dialog_teenager_off at 95 and dialog_teenager_on at 96 are separate layouts with separate
      // binding classes; a view is bound only if its tag matches the id passed in.
      case 95: {
        if ("layout/dialog_teenager_off_0".equals(tag)) {
          return new DialogTeenagerOffBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_teenager_off is invalid. Received: " + tag);
      }
      case 96: {
        if ("layout/dialog_teenager_on_0".equals(tag)) {
          return new DialogTeenagerOnBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_teenager_on is invalid. Received: " + tag);
      }
      case 97: {
        if ("layout/dialog_unlock_0".equals(tag)) {
          return new DialogUnlockBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_unlock is invalid. Received: " + tag);
      }
      case 98: {
        if ("layout/dialog_unlock_detainment_0".equals(tag)) {
          return new DialogUnlockDetainmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_unlock_detainment is invalid. Received: " + tag);
      }
      case 99: {
        if ("layout/dialog_unlock_operation_0".equals(tag)) {
          return new DialogUnlockOperationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_unlock_operation is invalid. Received: " + tag);
      }
      // Case 100, dialog_web, is the last of this block, since (100 - 1) / 50 is 1.
      case 100: {
        if ("layout/dialog_web_0".equals(tag)) {
          return new DialogWebBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_web is invalid. Received: " + tag);
      }
    }
    // As in the other groups, null here means an internal id outside 51 to 100, which only a
    // direct call can pass.
    return null;
  }

  /**
   * Builds bindings for internal ids 101 to 150, the last two dialog_ layouts, every fragment_
   * layout and the first item_ layouts. Each case checks the tag before constructing the binding
   * and throws IllegalArgumentException on a mismatch.
   */
  public final ViewDataBinding createBindingGroup3(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Receives the ids for which (id - 1) / 50 is 2.
    switch(internalId) {
      // Case 101, dialog_withdrawal_review: (101 - 1) / 50 = 2 moves it out of the second group
      // even though its name follows dialog_web.
      case 101: {
        if ("layout/dialog_withdrawal_review_0".equals(tag)) {
          return new DialogWithdrawalReviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_withdrawal_review is invalid. Received: " + tag);
      }
      case 102: {
        if ("layout/dialog_withdrawal_successful_0".equals(tag)) {
          return new DialogWithdrawalSuccessfulBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_withdrawal_successful is invalid. Received: " + tag);
      }
      // Case 103 is the first fragment_ case; all twenty fragment_ layouts, 103 to 122, are
      // handled by this method.
      case 103: {
        if ("layout/fragment_binge_watching_0".equals(tag)) {
          return new FragmentBingeWatchingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_binge_watching is invalid. Received: " + tag);
      }
      case 104: {
        if ("layout/fragment_cash_details_0".equals(tag)) {
          return new FragmentCashDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cash_details is invalid. Received: " + tag);
      }
      case 105: {
        if ("layout/fragment_choose_clips_0".equals(tag)) {
          return new FragmentChooseClipsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_choose_clips is invalid. Received: " + tag);
      }
      case 106: {
        if ("layout/fragment_choose_episode_0".equals(tag)) {
          return new FragmentChooseEpisodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_choose_episode is invalid. Received: " + tag);
      }
      case 107: {
        if ("layout/fragment_drama_0".equals(tag)) {
          return new FragmentDramaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_drama is invalid. Received: " + tag);
      }
      case 108: {
        if ("layout/fragment_dramas_watch_list_0".equals(tag)) {
          return new FragmentDramasWatchListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dramas_watch_list is invalid. Received: " + tag);
      }
      case 109: {
        if ("layout/fragment_found_0".equals(tag)) {
          return new FragmentFoundBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_found is invalid. Received: " + tag);
      }
      case 110: {
        if ("layout/fragment_gold_details_0".equals(tag)) {
          return new FragmentGoldDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_gold_details is invalid. Received: " + tag);
      }
      case 111: {
        if ("layout/fragment_home_0".equals(tag)) {
          return new FragmentHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      case 112: {
        if ("layout/fragment_mvvm_mine_0".equals(tag)) {
          return new FragmentMvvmMineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mvvm_mine is invalid. Received: " + tag);
      }
      case 113: {
        if ("layout/fragment_order_0".equals(tag)) {
          return new FragmentOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order is invalid. Received: " + tag);
      }
      case 114: {
        if ("layout/fragment_ranking_0".equals(tag)) {
          return new FragmentRankingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ranking is invalid. Received: " + tag);
      }
      case 115: {
        if ("layout/fragment_recommend_new_0".equals(tag)) {
          return new FragmentRecommendNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_recommend_new is invalid. Received: " + tag);
      }
      case 116: {
        if ("layout/fragment_shard_award_0".equals(tag)) {
          return new FragmentShardAwardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_shard_award is invalid. Received: " + tag);
      }
      case 117: {
        if ("layout/fragment_theater_sub_level_0".equals(tag)) {
          return new FragmentTheaterSubLevelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_theater_sub_level is invalid. Received: " + tag);
      }
      // fragment_theaters at 118 follows fragment_theater_sub_level at 117; the two tags differ
      // after "theater", so each is accepted only by its own case.
      case 118: {
        if ("layout/fragment_theaters_0".equals(tag)) {
          return new FragmentTheatersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_theaters is invalid. Received: " + tag);
      }
      case 119: {
        if ("layout/fragment_video_0".equals(tag)) {
          return new FragmentVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video is invalid. Received: " + tag);
      }
      case 120: {
        if ("layout/fragment_welfares_0".equals(tag)) {
          return new FragmentWelfaresBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_welfares is invalid. Received: " + tag);
      }
      // fragment_welfares2 is 121. Its binding class keeps the digit,
      // FragmentWelfares2BindingImpl, and its tag "layout/fragment_welfares2_0" differs from case
      // 120's only by that digit.
      case 121: {
        if ("layout/fragment_welfares2_0".equals(tag)) {
          return new FragmentWelfares2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_welfares2 is invalid. Received: " + tag);
      }
      case 122: {
        if ("layout/fragment_welfares_tab_0".equals(tag)) {
          return new FragmentWelfaresTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_welfares_tab is invalid. Received: " + tag);
      }
      case 123: {
        if ("layout/item_actor_clips_0".equals(tag)) {
          return new ItemActorClipsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_actor_clips is invalid. Received: " + tag);
      }
      case 124: {
        if ("layout/item_actor_follow_0".equals(tag)) {
          return new ItemActorFollowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_actor_follow is invalid. Received: " + tag);
      }
      case 125: {
        if ("layout/item_actor_hot_0".equals(tag)) {
          return new ItemActorHotBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_actor_hot is invalid. Received: " + tag);
      }
      case 126: {
        if ("layout/item_actor_video_0".equals(tag)) {
          return new ItemActorVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_actor_video is invalid. Received: " + tag);
      }
      case 127: {
        if ("layout/item_amount_0".equals(tag)) {
          return new ItemAmountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_amount is invalid. Received: " + tag);
      }
      case 128: {
        if ("layout/item_choose_payment_0".equals(tag)) {
          return new ItemChoosePaymentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_choose_payment is invalid. Received: " + tag);
      }
      case 129: {
        if ("layout/item_choose_watch_0".equals(tag)) {
          return new ItemChooseWatchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_choose_watch is invalid. Received: " + tag);
      }
      case 130: {
        if ("layout/item_dialog_actor_0".equals(tag)) {
          return new ItemDialogActorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_dialog_actor is invalid. Received: " + tag);
      }
      case 131: {
        if ("layout/item_dialog_actor_video_0".equals(tag)) {
          return new ItemDialogActorVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_dialog_actor_video is invalid. Received: " + tag);
      }
      // The tag, the binding class name and R.layout.item_diaolog_check_in all share one spelling.
      // All three must match exactly or the lookup at this id fails.
      case 132: {
        if ("layout/item_diaolog_check_in_0".equals(tag)) {
          return new ItemDiaologCheckInBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_diaolog_check_in is invalid. Received: " + tag);
      }
      case 133: {
        if ("layout/item_drama_rank_0".equals(tag)) {
          return new ItemDramaRankBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_drama_rank is invalid. Received: " + tag);
      }
      case 134: {
        if ("layout/item_drama_rank_skeleton_0".equals(tag)) {
          return new ItemDramaRankSkeletonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_drama_rank_skeleton is invalid. Received: " + tag);
      }
      // The digit after item_drama_watch picks among three separate layouts, 135 to 137.
      // item_drama_watch_item at 138 sorts after them because digits come before '_'.
      case 135: {
        if ("layout/item_drama_watch1_0".equals(tag)) {
          return new ItemDramaWatch1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_drama_watch1 is invalid. Received: " + tag);
      }
      case 136: {
        if ("layout/item_drama_watch2_0".equals(tag)) {
          return new ItemDramaWatch2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_drama_watch2 is invalid. Received: " + tag);
      }
      case 137: {
        if ("layout/item_drama_watch3_0".equals(tag)) {
          return new ItemDramaWatch3BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_drama_watch3 is invalid. Received: " + tag);
      }
      case 138: {
        if ("layout/item_drama_watch_item_0".equals(tag)) {
          return new ItemDramaWatchItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_drama_watch_item is invalid. Received: " + tag);
      }
      case 139: {
        if ("layout/item_drama_watch_item2_0".equals(tag)) {
          return new ItemDramaWatchItem2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_drama_watch_item2 is invalid. Received: " + tag);
      }
      case 140: {
        if ("layout/item_drama_watch_skeleton_0".equals(tag)) {
          return new ItemDramaWatchSkeletonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_drama_watch_skeleton is invalid. Received: " + tag);
      }
      case 141: {
        if ("layout/item_gold_details_0".equals(tag)) {
          return new ItemGoldDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_gold_details is invalid. Received: " + tag);
      }
      case 142: {
        if ("layout/item_my_click_like_0".equals(tag)) {
          return new ItemMyClickLikeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_click_like is invalid. Received: " + tag);
      }
      case 143: {
        if ("layout/item_payment_0".equals(tag)) {
          return new ItemPaymentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_payment is invalid. Received: " + tag);
      }
      case 144: {
        if ("layout/item_premium_0".equals(tag)) {
          return new ItemPremiumBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_premium is invalid. Received: " + tag);
      }
      case 145: {
        if ("layout/item_ranking_page_tab_0".equals(tag)) {
          return new ItemRankingPageTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ranking_page_tab is invalid. Received: " + tag);
      }
      case 146: {
        if ("layout/item_resolution_ratio_0".equals(tag)) {
          return new ItemResolutionRatioBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_resolution_ratio is invalid. Received: " + tag);
      }
      case 147: {
        if ("layout/item_video_detainment_item_0".equals(tag)) {
          return new ItemVideoDetainmentItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_video_detainment_item is invalid. Received: " + tag);
      }
      case 148: {
        if ("layout/item_welfares_child_common_0".equals(tag)) {
          return new ItemWelfaresChildCommonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_welfares_child_common is invalid. Received: " + tag);
      }
      case 149: {
        if ("layout/item_welfares_child_day_0".equals(tag)) {
          return new ItemWelfaresChildDayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_welfares_child_day is invalid. Received: " + tag);
      }
      // Last case of this block. The next name, item_welfares_child_type2, is 151 and lives in
      // createBindingGroup4.
      case 150: {
        if ("layout/item_welfares_child_type1_0".equals(tag)) {
          return new ItemWelfaresChildType1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_welfares_child_type1 is invalid. Received: " + tag);
      }
    }
    // Null for any id outside 101 to 150; getDataBinder never passes such an id here.
    return null;
  }

  /**
   * Builds bindings for internal ids 151 to 178, the last and only partly filled block. It holds
   * the rest of the item_welfares_ layouts, item_withdrawal, and the layout_, loading_, popup_,
   * update_popup and welcome_app_ layouts. Tag checking and error behavior are the same as in the
   * other three groups.
   */
  public final ViewDataBinding createBindingGroup4(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Receives ids where (id - 1) / 50 is 3, that is 151 to 178. Ids 179 to 200 would also arrive
    // here but match no case and give null.
    switch(internalId) {
      // Case 151: (151 - 1) / 50 = 3, so this sibling of case 150 is handled here and not in
      // createBindingGroup3.
      case 151: {
        if ("layout/item_welfares_child_type2_0".equals(tag)) {
          return new ItemWelfaresChildType2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_welfares_child_type2 is invalid. Received: " + tag);
      }
      case 152: {
        if ("layout/item_welfares_child_type3_0".equals(tag)) {
          return new ItemWelfaresChildType3BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_welfares_child_type3 is invalid. Received: " + tag);
      }
      case 153: {
        if ("layout/item_welfares_child_type4_0".equals(tag)) {
          return new ItemWelfaresChildType4BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_welfares_child_type4 is invalid. Received: " + tag);
      }
      case 154: {
        if ("layout/item_welfares_child_type5_0".equals(tag)) {
          return new ItemWelfaresChildType5BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_welfares_child_type5 is invalid. Received: " + tag);
      }
      // item_welfares_common_child at 155 and item_welfares_child_common at 148 use the same words
      // in a different order. They are distinct layouts with distinct tags and binding classes.
      case 155: {
        if ("layout/item_welfares_common_child_0".equals(tag)) {
          return new ItemWelfaresCommonChildBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_welfares_common_child is invalid. Received: " + tag);
      }
      case 156: {
        if ("layout/item_welfares_day_recommend_child_0".equals(tag)) {
          return new ItemWelfaresDayRecommendChildBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_welfares_day_recommend_child is invalid. Received: " + tag);
      }
      case 157: {
        if ("layout/item_welfares_day_video_child_0".equals(tag)) {
          return new ItemWelfaresDayVideoChildBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_welfares_day_video_child is invalid. Received: " + tag);
      }
      case 158: {
        if ("layout/item_welfares_new_video_child_0".equals(tag)) {
          return new ItemWelfaresNewVideoChildBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_welfares_new_video_child is invalid. Received: " + tag);
      }
      case 159: {
        if ("layout/item_welfares_rice_subsidy_child_0".equals(tag)) {
          return new ItemWelfaresRiceSubsidyChildBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_welfares_rice_subsidy_child is invalid. Received: " + tag);
      }
      case 160: {
        if ("layout/item_welfares_sign_child_0".equals(tag)) {
          return new ItemWelfaresSignChildBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_welfares_sign_child is invalid. Received: " + tag);
      }
      case 161: {
        if ("layout/item_welfares_task_day_0".equals(tag)) {
          return new ItemWelfaresTaskDayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_welfares_task_day is invalid. Received: " + tag);
      }
      case 162: {
        if ("layout/item_welfares_task_watch_ad_0".equals(tag)) {
          return new ItemWelfaresTaskWatchAdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_welfares_task_watch_ad is invalid. Received: " + tag);
      }
      // The tag "layout/item_welfares_type_1_0" keeps the underscore before the digit, while the
      // class is ItemWelfaresType1BindingImpl. The child_type tags at 150 to 154 lack that
      // underscore, so the two families never share a tag.
      case 163: {
        if ("layout/item_welfares_type_1_0".equals(tag)) {
          return new ItemWelfaresType1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_welfares_type_1 is invalid. Received: " + tag);
      }
      case 164: {
        if ("layout/item_welfares_type_2_0".equals(tag)) {
          return new ItemWelfaresType2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_welfares_type_2 is invalid. Received: " + tag);
      }
      case 165: {
        if ("layout/item_welfares_type_3_0".equals(tag)) {
          return new ItemWelfaresType3BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_welfares_type_3 is invalid. Received: " + tag);
      }
      case 166: {
        if ("layout/item_welfares_type_4_0".equals(tag)) {
          return new ItemWelfaresType4BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_welfares_type_4 is invalid. Received: " + tag);
      }
      case 167: {
        if ("layout/item_welfares_type_common_0".equals(tag)) {
          return new ItemWelfaresTypeCommonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_welfares_type_common is invalid. Received: " + tag);
      }
      case 168: {
        if ("layout/item_welfares_type_sign_0".equals(tag)) {
          return new ItemWelfaresTypeSignBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_welfares_type_sign is invalid. Received: " + tag);
      }
      case 169: {
        if ("layout/item_withdrawal_0".equals(tag)) {
          return new ItemWithdrawalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_withdrawal is invalid. Received: " + tag);
      }
      // Case 170, layout_ad_time_container, begins the non-item layouts; the word "layout" in its
      // name is part of the layout name and appears twice in its tag.
      case 170: {
        if ("layout/layout_ad_time_container_0".equals(tag)) {
          return new LayoutAdTimeContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_ad_time_container is invalid. Received: " + tag);
      }
      case 171: {
        if ("layout/layout_empty_view_0".equals(tag)) {
          return new LayoutEmptyViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_empty_view is invalid. Received: " + tag);
      }
      case 172: {
        if ("layout/loading_net_0".equals(tag)) {
          return new LoadingNetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for loading_net is invalid. Received: " + tag);
      }
      case 173: {
        if ("layout/loading_retry_0".equals(tag)) {
          return new LoadingRetryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for loading_retry is invalid. Received: " + tag);
      }
      case 174: {
        if ("layout/popup_ad_result_0".equals(tag)) {
          return new PopupAdResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_ad_result is invalid. Received: " + tag);
      }
      case 175: {
        if ("layout/popup_protocol_0".equals(tag)) {
          return new PopupProtocolBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_protocol is invalid. Received: " + tag);
      }
      // Case 176 expects "layout/update_popup_0"; like every other case, it accepts only the _0
      // form of the tag.
      case 176: {
        if ("layout/update_popup_0".equals(tag)) {
          return new UpdatePopupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for update_popup is invalid. Received: " + tag);
      }
      case 177: {
        if ("layout/welcome_app_dialog_0".equals(tag)) {
          return new WelcomeAppDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for welcome_app_dialog is invalid. Received: " + tag);
      }
      // Case 178 is the highest internal id in INTERNAL_LAYOUT_ID_LOOKUP, so no case follows it.
      case 178: {
        if ("layout/welcome_app_second_popup_0".equals(tag)) {
          return new WelcomeAppSecondPopupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for welcome_app_second_popup is invalid. Received: " + tag);
      }
    }
    // Null for any id outside 151 to 178, including the unused 179 to 200 that would still divide
    // to 3.
    return null;
  }

  /**
   * Array form of getDataBinder, taking several root views for one layout. It returns null when
   * the array is null or empty. Otherwise it also returns null for every layout: a known layout
   * only has the tag of view[0] checked, which throws when that tag is null, and no binding is
   * constructed for any id. Elements after the first are never read.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
    // Guards the view[0] access below; both a null array and a zero-length array give null before
    // the lookup table is consulted.
    if(view == null || view.length == 0) {
      return null;
    }
    // Same translation as in the single-view form: unknown ids give 0 and skip the tag check
    // entirely.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first element is inspected; a null element at index 0 would make getTag throw
      // NullPointerException.
      final Object tag = view[0].getTag();
      if(tag == null) {
        // Same failure as in the single-view form, so a known layout whose first root is untagged
        // fails here instead of returning null.
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here, whether the layout is known or not.
    return null;
  }

  /**
   * Turns a root tag back into an R.layout id through LayoutTagMap. It returns 0 for a null tag or
   * a tag with no entry, so callers can treat 0 as "not found". A found value can be passed to
   * getDataBinder as its layoutId. For example "layout/dialog_web_0" yields R.layout.dialog_web,
   * which INTERNAL_LAYOUT_ID_LOOKUP maps to 100, the last case of createBindingGroup2.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap would accept a null key, so this early return is what keeps a null tag out of the
    // lookup. The result would be 0 either way, since no null key is ever put.
    if (tag == null) {
      return 0;
    }
    // Lookup is by exact string equality: a tag with another suffix than _0, or with different
    // letter case, finds nothing.
    Integer tmpVal = LayoutTagMap.layoutTags.get(tag);
    // Unboxes the Integer only after the null check, since unboxing null would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Names a binding variable id using BrIdNames. Ids 0 to 33 have names. Any other id, negative
   * ones included, gives null, because SparseArray.get returns null for a missing key. For example
   * 31 gives "viewModel" and 33 gives "viewmodel".
   */
  @Override
  public String convertBrIdToString(int localId) {
    // No default is supplied, so a null from SparseArray passes straight to the caller.
    String tmpVal = BrIdNames.brNames.get(localId);
    return tmpVal;
  }

  /**
   * Returns five mappers from other packages: the androidx base adapters, a base package of this
   * program, and three from bindingcollectionadapter2. Layouts and variable ids that have no entry
   * here can be resolved by them. Each call builds new mapper objects and a new list, and the list
   * order is the order of the add calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 5 equals the number of add calls, so the list never grows while it is filled.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    // Fully qualified names are needed because each of these classes has the simple name
    // DataBinderMapperImpl, the same as this class.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.velvitra.base.DataBinderMapperImpl());
    // Three separate mappers come from the bindingcollectionadapter2 packages: the core package,
    // its recyclerview package and its viewpager2 package. Each is a distinct class despite the
    // shared simple name.
    result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.viewpager2.DataBinderMapperImpl());
    // A fresh ArrayList is built on each call, so a caller may change the returned list without
    // affecting later calls.
    return result;
  }

  /**
   * Holds the names of binding variable ids 0 to 33 for convertBrIdToString. The class is abstract
   * and has only a static member, so it is never instantiated. Its static block runs once, on
   * first use of the class, when brNames is first read.
   */
  public abstract static class BrIdNames {
    /**
     * Initial capacity 34 matches the 34 puts, ids 0 through 33 with no gaps.
     */
    public static final SparseArray<String> brNames = new SparseArray<String>(34);

    static {
      // Id 0 maps to "_all". The names from 1 on follow ASCII order, with uppercase letters before
      // lowercase ones.
      brNames.put(0, "_all");
      brNames.put(1, "balance");
      brNames.put(2, "bean");
      brNames.put(3, "bg");
      brNames.put(4, "btnBG");
      brNames.put(5, "btnText");
      brNames.put(6, "btnTextColor");
      brNames.put(7, "currentIndex");
      brNames.put(8, "index");
      brNames.put(9, "isCanSendCode");
      brNames.put(10, "isCodeLoginView");
      brNames.put(11, "isFree");
      brNames.put(12, "isLastItem");
      brNames.put(13, "isLogin");
      brNames.put(14, "isShowGoldIc");
      brNames.put(15, "isShowSignText");
      brNames.put(16, "isSign");
      brNames.put(17, "isToday");
      brNames.put(18, "isVip");
      // item at 19 follows isVip at 18 because 's' comes before 't'. Ids are tied to this order,
      // so a name inserted in the middle would shift every later id.
      brNames.put(19, "item");
      brNames.put(20, "keepSignCount");
      brNames.put(21, "lineBg");
      brNames.put(22, "location");
      brNames.put(23, "noFreeIndex");
      brNames.put(24, "num");
      brNames.put(25, "recyclerDrawable");
      brNames.put(26, "rewards");
      brNames.put(27, "selectID");
      brNames.put(28, "selectType");
      brNames.put(29, "signTitle");
      brNames.put(30, "url");
      brNames.put(31, "viewModel");
      // viewModel at 31 and viewmodel at 33 are separate ids. The lookup is case sensitive, and
      // viewType falls between them because 'T' sorts before 'm'.
      brNames.put(32, "viewType");
      brNames.put(33, "viewmodel");
    }
  }

  /**
   * Maps each root tag string to its R.layout id for getLayoutId, the reverse of the tag checks in
   * the createBindingGroup methods. Every key is the exact literal one of those cases compares
   * against. Every value is a key of INTERNAL_LAYOUT_ID_LOOKUP, so a tag found here reaches a case
   * that accepts it. Like BrIdNames, the class is abstract and filled once in a static block.
   */
  public abstract static class LayoutTagMap {
    /**
     * With capacity 178, HashMap rounds its table to 256 buckets. At the default load factor of
     * 0.75 its resize threshold is 192, so the 178 puts never trigger a resize.
     */
    public static final HashMap<String, Integer> layoutTags = new HashMap<String, Integer>(178);

    static {
        // Entries follow the same sorted order as INTERNAL_LAYOUT_ID_LOOKUP, so the n-th put here
        // names the layout with internal id n; this first line is activity_about, id 1.
        layoutTags.put("layout/activity_about_0", R.layout.activity_about);
        layoutTags.put("layout/activity_account_record_0", R.layout.activity_account_record);
        layoutTags.put("layout/activity_actor_0", R.layout.activity_actor);
        layoutTags.put("layout/activity_actor_follow_0", R.layout.activity_actor_follow);
        layoutTags.put("layout/activity_agreement_0", R.layout.activity_agreement);
        layoutTags.put("layout/activity_agreement_look_img_0", R.layout.activity_agreement_look_img);
        layoutTags.put("layout/activity_beian_info_0", R.layout.activity_beian_info);
        layoutTags.put("layout/activity_center_0", R.layout.activity_center);
        layoutTags.put("layout/activity_complain_0", R.layout.activity_complain);
        layoutTags.put("layout/activity_consumption_record_0", R.layout.activity_consumption_record);
        layoutTags.put("layout/activity_customer_service_0", R.layout.activity_customer_service);
        layoutTags.put("layout/activity_delete_account_0", R.layout.activity_delete_account);
        layoutTags.put("layout/activity_drama_details_0", R.layout.activity_drama_details);
        layoutTags.put("layout/activity_drama_watch_rank_0", R.layout.activity_drama_watch_rank);
        layoutTags.put("layout/activity_hot_actor_0", R.layout.activity_hot_actor);
        layoutTags.put("layout/activity_main_0", R.layout.activity_main);
        layoutTags.put("layout/activity_member_0", R.layout.activity_member);
        layoutTags.put("layout/activity_member_activation_successful_0", R.layout.activity_member_activation_successful);
        layoutTags.put("layout/activity_member_manage_0", R.layout.activity_member_manage);
        layoutTags.put("layout/activity_member_service_agreement_0", R.layout.activity_member_service_agreement);
        layoutTags.put("layout/activity_more_top_ups_0", R.layout.activity_more_top_ups);
        layoutTags.put("layout/activity_mpoint_record_0", R.layout.activity_mpoint_record);
        layoutTags.put("layout/activity_my_collect_list_0", R.layout.activity_my_collect_list);
        layoutTags.put("layout/activity_my_like_list_0", R.layout.activity_my_like_list);
        layoutTags.put("layout/activity_my_novel_list_0", R.layout.activity_my_novel_list);
        layoutTags.put("layout/activity_new_login_0", R.layout.activity_new_login);
        layoutTags.put("layout/activity_novel_main_0", R.layout.activity_novel_main);
        layoutTags.put("layout/activity_novel_main_new_0", R.layout.activity_novel_main_new);
        layoutTags.put("layout/activity_order_0", R.layout.activity_order);
        layoutTags.put("layout/activity_order_for_goods_0", R.layout.activity_order_for_goods);
        layoutTags.put("layout/activity_order_for_goods_details_0", R.layout.activity_order_for_goods_details);
        layoutTags.put("layout/activity_play_0", R.layout.activity_play);
        layoutTags.put("layout/activity_playback_history_0", R.layout.activity_playback_history);
        layoutTags.put("layout/activity_premium_0", R.layout.activity_premium);
        layoutTags.put("layout/activity_privacy_policy_0", R.layout.activity_privacy_policy);
        layoutTags.put("layout/activity_ranking_page_0", R.layout.activity_ranking_page);
        layoutTags.put("layout/activity_recharge_agreement_0", R.layout.activity_recharge_agreement);
        layoutTags.put("layout/activity_related_skit_0", R.layout.activity_related_skit);
        layoutTags.put("layout/activity_relativity_agreement_0", R.layout.activity_relativity_agreement);
        layoutTags.put("layout/activity_retention_pay_0", R.layout.activity_retention_pay);
        layoutTags.put("layout/activity_rule_explain_0", R.layout.activity_rule_explain);
        layoutTags.put("layout/activity_search_0", R.layout.activity_search);
        layoutTags.put("layout/activity_setting_0", R.layout.activity_setting);
        layoutTags.put("layout/activity_teen_mode_0", R.layout.activity_teen_mode);
        layoutTags.put("layout/activity_teenager_input_password_0", R.layout.activity_teenager_input_password);
        layoutTags.put("layout/activity_teenager_play_0", R.layout.activity_teenager_play);
        layoutTags.put("layout/activity_teenager_status_0", R.layout.activity_teenager_status);
        layoutTags.put("layout/activity_teenager_verification_password_0", R.layout.activity_teenager_verification_password);
        layoutTags.put("layout/activity_user_agreement_0", R.layout.activity_user_agreement);
        // activity_video_upload and activity_webview sit on the boundary between the first two
        // groups, ids 50 and 51. This map ignores internal ids, so the split matters only after
        // getLayoutId's result reaches getDataBinder.
        layoutTags.put("layout/activity_video_upload_0", R.layout.activity_video_upload);
        layoutTags.put("layout/activity_webview_0", R.layout.activity_webview);
        layoutTags.put("layout/activity_welcome_0", R.layout.activity_welcome);
        layoutTags.put("layout/activity_welfare_rules_0", R.layout.activity_welfare_rules);
        layoutTags.put("layout/activity_welfares_0", R.layout.activity_welfares);
        layoutTags.put("layout/activity_withdrawal_0", R.layout.activity_withdrawal);
        layoutTags.put("layout/choose_episode_dialog_0", R.layout.choose_episode_dialog);
        layoutTags.put("layout/dialog_account_already_bound_0", R.layout.dialog_account_already_bound);
        layoutTags.put("layout/dialog_actor_0", R.layout.dialog_actor);
        layoutTags.put("layout/dialog_ad_unlock_0", R.layout.dialog_ad_unlock);
        layoutTags.put("layout/dialog_all_unlock_0", R.layout.dialog_all_unlock);
        layoutTags.put("layout/dialog_check_in_0", R.layout.dialog_check_in);
        layoutTags.put("layout/dialog_choose_watch_0", R.layout.dialog_choose_watch);
        layoutTags.put("layout/dialog_chose_video_type_0", R.layout.dialog_chose_video_type);
        layoutTags.put("layout/dialog_clear_history_0", R.layout.dialog_clear_history);
        layoutTags.put("layout/dialog_complain_actor_0", R.layout.dialog_complain_actor);
        layoutTags.put("layout/dialog_confirm_unbinding_0", R.layout.dialog_confirm_unbinding);
        layoutTags.put("layout/dialog_continuous_ad_unlock_0", R.layout.dialog_continuous_ad_unlock);
        layoutTags.put("layout/dialog_deduction_reminder_0", R.layout.dialog_deduction_reminder);
        layoutTags.put("layout/dialog_edit_video_0", R.layout.dialog_edit_video);
        layoutTags.put("layout/dialog_environment_0", R.layout.dialog_environment);
        layoutTags.put("layout/dialog_exchange_coins_0", R.layout.dialog_exchange_coins);
        layoutTags.put("layout/dialog_fast_get_vip_0", R.layout.dialog_fast_get_vip);
        layoutTags.put("layout/dialog_friend_boost_0", R.layout.dialog_friend_boost);
        layoutTags.put("layout/dialog_full_screen_ad_0", R.layout.dialog_full_screen_ad);
        layoutTags.put("layout/dialog_get_vip_0", R.layout.dialog_get_vip);
        layoutTags.put("layout/dialog_gold_show_0", R.layout.dialog_gold_show);
        layoutTags.put("layout/dialog_incentive_rewards_0", R.layout.dialog_incentive_rewards);
        layoutTags.put("layout/dialog_list_rules_0", R.layout.dialog_list_rules);
        layoutTags.put("layout/dialog_member_template_0", R.layout.dialog_member_template);
        layoutTags.put("layout/dialog_money_show_0", R.layout.dialog_money_show);
        layoutTags.put("layout/dialog_novel_payment_0", R.layout.dialog_novel_payment);
        layoutTags.put("layout/dialog_novel_setting_0", R.layout.dialog_novel_setting);
        layoutTags.put("layout/dialog_pay_detainment_0", R.layout.dialog_pay_detainment);
        layoutTags.put("layout/dialog_pay_video_detainment_0", R.layout.dialog_pay_video_detainment);
        layoutTags.put("layout/dialog_pay_video_welfare_0", R.layout.dialog_pay_video_welfare);
        layoutTags.put("layout/dialog_payment_0", R.layout.dialog_payment);
        layoutTags.put("layout/dialog_recharge_activities_0", R.layout.dialog_recharge_activities);
        layoutTags.put("layout/dialog_resolution_ratio_0", R.layout.dialog_resolution_ratio);
        layoutTags.put("layout/dialog_reward_receive_0", R.layout.dialog_reward_receive);
        layoutTags.put("layout/dialog_share_0", R.layout.dialog_share);
        layoutTags.put("layout/dialog_sign_in_0", R.layout.dialog_sign_in);
        layoutTags.put("layout/dialog_sign_success_no_reward_0", R.layout.dialog_sign_success_no_reward);
        layoutTags.put("layout/dialog_store_score_0", R.layout.dialog_store_score);
        layoutTags.put("layout/dialog_task_gold_show_0", R.layout.dialog_task_gold_show);
        layoutTags.put("layout/dialog_teenager_off_0", R.layout.dialog_teenager_off);
        layoutTags.put("layout/dialog_teenager_on_0", R.layout.dialog_teenager_on);
        layoutTags.put("layout/dialog_unlock_0", R.layout.dialog_unlock);
        layoutTags.put("layout/dialog_unlock_detainment_0", R.layout.dialog_unlock_detainment);
        layoutTags.put("layout/dialog_unlock_operation_0", R.layout.dialog_unlock_operation);
        layoutTags.put("layout/dialog_web_0", R.layout.dialog_web);
        layoutTags.put("layout/dialog_withdrawal_review_0", R.layout.dialog_withdrawal_review);
        layoutTags.put("layout/dialog_withdrawal_successful_0", R.layout.dialog_withdrawal_successful);
        layoutTags.put("layout/fragment_binge_watching_0", R.layout.fragment_binge_watching);
        layoutTags.put("layout/fragment_cash_details_0", R.layout.fragment_cash_details);
        layoutTags.put("layout/fragment_choose_clips_0", R.layout.fragment_choose_clips);
        layoutTags.put("layout/fragment_choose_episode_0", R.layout.fragment_choose_episode);
        layoutTags.put("layout/fragment_drama_0", R.layout.fragment_drama);
        layoutTags.put("layout/fragment_dramas_watch_list_0", R.layout.fragment_dramas_watch_list);
        layoutTags.put("layout/fragment_found_0", R.layout.fragment_found);
        layoutTags.put("layout/fragment_gold_details_0", R.layout.fragment_gold_details);
        layoutTags.put("layout/fragment_home_0", R.layout.fragment_home);
        layoutTags.put("layout/fragment_mvvm_mine_0", R.layout.fragment_mvvm_mine);
        layoutTags.put("layout/fragment_order_0", R.layout.fragment_order);
        layoutTags.put("layout/fragment_ranking_0", R.layout.fragment_ranking);
        layoutTags.put("layout/fragment_recommend_new_0", R.layout.fragment_recommend_new);
        layoutTags.put("layout/fragment_shard_award_0", R.layout.fragment_shard_award);
        layoutTags.put("layout/fragment_theater_sub_level_0", R.layout.fragment_theater_sub_level);
        layoutTags.put("layout/fragment_theaters_0", R.layout.fragment_theaters);
        layoutTags.put("layout/fragment_video_0", R.layout.fragment_video);
        layoutTags.put("layout/fragment_welfares_0", R.layout.fragment_welfares);
        // The key for fragment_welfares2 keeps the digit directly after the name,
        // "layout/fragment_welfares2_0", matching the literal that case 121 compares against.
        layoutTags.put("layout/fragment_welfares2_0", R.layout.fragment_welfares2);
        layoutTags.put("layout/fragment_welfares_tab_0", R.layout.fragment_welfares_tab);
        layoutTags.put("layout/item_actor_clips_0", R.layout.item_actor_clips);
        layoutTags.put("layout/item_actor_follow_0", R.layout.item_actor_follow);
        layoutTags.put("layout/item_actor_hot_0", R.layout.item_actor_hot);
        layoutTags.put("layout/item_actor_video_0", R.layout.item_actor_video);
        layoutTags.put("layout/item_amount_0", R.layout.item_amount);
        layoutTags.put("layout/item_choose_payment_0", R.layout.item_choose_payment);
        layoutTags.put("layout/item_choose_watch_0", R.layout.item_choose_watch);
        layoutTags.put("layout/item_dialog_actor_0", R.layout.item_dialog_actor);
        layoutTags.put("layout/item_dialog_actor_video_0", R.layout.item_dialog_actor_video);
        layoutTags.put("layout/item_diaolog_check_in_0", R.layout.item_diaolog_check_in);
        layoutTags.put("layout/item_drama_rank_0", R.layout.item_drama_rank);
        layoutTags.put("layout/item_drama_rank_skeleton_0", R.layout.item_drama_rank_skeleton);
        layoutTags.put("layout/item_drama_watch1_0", R.layout.item_drama_watch1);
        layoutTags.put("layout/item_drama_watch2_0", R.layout.item_drama_watch2);
        layoutTags.put("layout/item_drama_watch3_0", R.layout.item_drama_watch3);
        layoutTags.put("layout/item_drama_watch_item_0", R.layout.item_drama_watch_item);
        layoutTags.put("layout/item_drama_watch_item2_0", R.layout.item_drama_watch_item2);
        layoutTags.put("layout/item_drama_watch_skeleton_0", R.layout.item_drama_watch_skeleton);
        layoutTags.put("layout/item_gold_details_0", R.layout.item_gold_details);
        layoutTags.put("layout/item_my_click_like_0", R.layout.item_my_click_like);
        layoutTags.put("layout/item_payment_0", R.layout.item_payment);
        layoutTags.put("layout/item_premium_0", R.layout.item_premium);
        layoutTags.put("layout/item_ranking_page_tab_0", R.layout.item_ranking_page_tab);
        layoutTags.put("layout/item_resolution_ratio_0", R.layout.item_resolution_ratio);
        layoutTags.put("layout/item_video_detainment_item_0", R.layout.item_video_detainment_item);
        layoutTags.put("layout/item_welfares_child_common_0", R.layout.item_welfares_child_common);
        layoutTags.put("layout/item_welfares_child_day_0", R.layout.item_welfares_child_day);
        layoutTags.put("layout/item_welfares_child_type1_0", R.layout.item_welfares_child_type1);
        layoutTags.put("layout/item_welfares_child_type2_0", R.layout.item_welfares_child_type2);
        layoutTags.put("layout/item_welfares_child_type3_0", R.layout.item_welfares_child_type3);
        layoutTags.put("layout/item_welfares_child_type4_0", R.layout.item_welfares_child_type4);
        layoutTags.put("layout/item_welfares_child_type5_0", R.layout.item_welfares_child_type5);
        layoutTags.put("layout/item_welfares_common_child_0", R.layout.item_welfares_common_child);
        layoutTags.put("layout/item_welfares_day_recommend_child_0", R.layout.item_welfares_day_recommend_child);
        layoutTags.put("layout/item_welfares_day_video_child_0", R.layout.item_welfares_day_video_child);
        layoutTags.put("layout/item_welfares_new_video_child_0", R.layout.item_welfares_new_video_child);
        layoutTags.put("layout/item_welfares_rice_subsidy_child_0", R.layout.item_welfares_rice_subsidy_child);
        layoutTags.put("layout/item_welfares_sign_child_0", R.layout.item_welfares_sign_child);
        layoutTags.put("layout/item_welfares_task_day_0", R.layout.item_welfares_task_day);
        layoutTags.put("layout/item_welfares_task_watch_ad_0", R.layout.item_welfares_task_watch_ad);
        layoutTags.put("layout/item_welfares_type_1_0", R.layout.item_welfares_type_1);
        layoutTags.put("layout/item_welfares_type_2_0", R.layout.item_welfares_type_2);
        layoutTags.put("layout/item_welfares_type_3_0", R.layout.item_welfares_type_3);
        layoutTags.put("layout/item_welfares_type_4_0", R.layout.item_welfares_type_4);
        layoutTags.put("layout/item_welfares_type_common_0", R.layout.item_welfares_type_common);
        layoutTags.put("layout/item_welfares_type_sign_0", R.layout.item_welfares_type_sign);
        layoutTags.put("layout/item_withdrawal_0", R.layout.item_withdrawal);
        layoutTags.put("layout/layout_ad_time_container_0", R.layout.layout_ad_time_container);
        layoutTags.put("layout/layout_empty_view_0", R.layout.layout_empty_view);
        layoutTags.put("layout/loading_net_0", R.layout.loading_net);
        layoutTags.put("layout/loading_retry_0", R.layout.loading_retry);
        layoutTags.put("layout/popup_ad_result_0", R.layout.popup_ad_result);
        layoutTags.put("layout/popup_protocol_0", R.layout.popup_protocol);
        layoutTags.put("layout/update_popup_0", R.layout.update_popup);
        layoutTags.put("layout/welcome_app_dialog_0", R.layout.welcome_app_dialog);
        // Last entry; the map now holds 178 keys, one for each layout in
        // INTERNAL_LAYOUT_ID_LOOKUP.
        layoutTags.put("layout/welcome_app_second_popup_0", R.layout.welcome_app_second_popup);
    }
  }
}
