package com.velvitra.ellatia.view.theaternew;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

/**
 * Pages inside a ViewPager2: position N shows the Nth fragment of the caller's list. The theater
 * hosts it in a fragment; the older play screen's and recommend feed's pagers extend it.
 */
public class FragmentAdapter extends FragmentStateAdapter {

    private final List<? extends Fragment> fragments;

    public FragmentAdapter(@NonNull Fragment fragment, List<? extends Fragment> fragments) {
        super(fragment);
        this.fragments = fragments;
    }

    public FragmentAdapter(@NonNull FragmentActivity activity, List<? extends Fragment> fragments) {
        super(activity);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
