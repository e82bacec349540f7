/*
 * Inflates real app layouts through each of the app's binding paths and checks that the generated
 * Impl class is what ends up on screen. The activity, fragment and dialog tests read the object's
 * binding field and assert that its root is the view the framework shows. The list-row and
 * episode-cell tests bind a bean and state, then read back the resulting text and visibility.
 * MyApplication is set as the application, so its startup runs before each test.
 */
package com.velvitra.ellatia.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvitra.ellatia.MyApplication;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.http.bean.MoneyBean;
import com.velvitra.ellatia.http.bean.WatchEpisodeBean;
import com.velvitra.ellatia.ui.fragment.MineMvvmFragment;
import com.velvitra.ellatia.ui.play.adapter.PaymentAdapter;
import com.velvitra.ellatia.ui.welcome.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;

import app.privacy.dialog.UserAgreementDialog;

/**
 * Each kind of binding path inflates a real layout of the app through the app's own base class
 * and the generated mapper: an activity, a tab fragment, a dialog and a list row.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class BindingPathsTest {

    @Test
    public void activityContentIsItsBindingRoot() {
        // Only create() runs, so the check sees the view set up in onCreate without start or
        // resume.
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).create().get();
        assertTrue(activity.binding instanceof ActivityWelcomeBindingImpl);
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The content frame's first child must be the binding's root, so the view on screen is the
        // very one the binding holds.
        assertSame(activity.binding.getRoot(), content.getChildAt(0));
    }

    @Test
    public void tabFragmentViewIsItsBindingRoot() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MineMvvmFragment fragment = new MineMvvmFragment();
        // commitNow runs the transaction at once, so the fragment's view and binding exist when
        // the asserts run.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        assertTrue(fragment.binding instanceof FragmentMvvmMineBindingImpl);
        assertSame(fragment.binding.getRoot(), fragment.getView());
    }

    @Test
    public void dialogShowsItsBindingRoot() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        UserAgreementDialog dialog = new UserAgreementDialog(host);
        // The binding is checked after show(), since a dialog builds its content when it is first
        // shown.
        dialog.show();
        assertTrue(dialog.binding instanceof WelcomeAppDialogBindingImpl);
        ViewGroup content = dialog.findViewById(android.R.id.content);
        assertSame(dialog.binding.getRoot(), content.getChildAt(0));
    }

    @Test
    public void listRowBindsItsBean() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MoneyBean bean = new MoneyBean();
        bean.setBottomTips("bottom tips");
        bean.setHornTips("horn tips");
        PaymentAdapter adapter = new PaymentAdapter(new ArrayList<>(Collections.singletonList(bean)));
        RecyclerView parent = new RecyclerView(host);
        parent.setLayoutManager(new LinearLayoutManager(host));
        parent.setAdapter(adapter);
        // Holder creation and binding are called directly, with view type 0 and position 0,
        // without waiting for a layout pass.
        BaseViewHolder holder = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(holder, 0);
        // The row's view is wrapped to reach its binding. The asserts then check that the bean's
        // two tips were written to their text views.
        ItemPaymentBinding binding = new BaseDataBindingHolder<ItemPaymentBinding>(holder.itemView).getDataBinding();
        assertTrue(binding instanceof ItemPaymentBindingImpl);
        assertEquals("bottom tips", binding.bottomText.getText().toString());
        assertEquals("horn tips", binding.hornText.getText().toString());
    }

    @Test
    public void episodeCellKeepsSelectedAndLockedApart() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Inflated with no parent and left unattached, only so the cell's binding expressions can
        // be evaluated.
        ItemChooseWatchBinding binding = DataBindingUtil.inflate(LayoutInflater.from(host), R.layout.item_choose_watch, null, false);
        WatchEpisodeBean.RecordsBean record = new WatchEpisodeBean.RecordsBean();
        record.setEpisodeNo(5);
        binding.setRecord(record);
        binding.setEpisodeIndex(1);
        binding.setPlayState(3);
        binding.setSelected(false);
        binding.setLocked(true);
        // executePendingBindings applies the variables set above at once instead of on the next
        // frame, so the visibility can be read right away.
        binding.executePendingBindings();
        // a locked episode past the play state, not selected, shows the member mark
        assertEquals(View.VISIBLE, binding.vipIcon.getVisibility());
    }
}
