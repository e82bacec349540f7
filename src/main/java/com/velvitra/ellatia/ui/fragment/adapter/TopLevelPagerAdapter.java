package com.velvitra.ellatia.ui.fragment.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.velvitra.ellatia.ui.fragment.theater.TheaterSubLevelFragment;

import java.util.List;

/**
 * 一级
 */
public class TopLevelPagerAdapter extends FragmentStateAdapter {

    public FragmentManager fragmentManager;
    public Fragment host;
    public List titles;
    public List<TheaterSubLevelFragment> fragments;
    public FragmentTransaction transaction;

    /**
     * Pages are the given fragment instances. createFragment returns them straight from the list,
     * so a position always yields the same object. titles is only stored.
     */
    public TopLevelPagerAdapter(FragmentManager fragmentManager, Fragment parent, List<TheaterSubLevelFragment> fragments, List<String> titles) {
        super(parent);
        this.fragmentManager = fragmentManager;
        this.host = parent;
        this.titles = titles;
        this.fragments = fragments;
    }


    @Override
    public int getItemCount() {
        return fragments.size();
    }

    @Override
    public Fragment createFragment(int position) {
        return fragments.get(position);
    }




    /**
     * Builds, for example, "f1" for item id 1: the tag this state adapter adds each page under
     * (whatever the container id). Only fragments added under this exact tag are found.
     */
    public static String makeFragmentTag(int vpId, long id) {
        return "f" + id;
    }

    /**
     * Removes, in one transaction, every fragment found under the tag of each position. Positions
     * with nothing under that tag are skipped. Each call begins its own transaction; the field is
     * cleared once it is committed.
     */
    public void clearFragments(ViewGroup container) {
        if (transaction == null) {
            transaction = fragmentManager.beginTransaction();
        }

        for (int position = 0; position < fragments.size(); position++) {
            long itemId = getItemId(position);
            String tag = makeFragmentTag(container.getId(), itemId);
            Fragment frag = fragmentManager.findFragmentByTag(tag);
            if (frag != null) {
                transaction.remove(frag);
            }
        }
        // The removal runs synchronously and is allowed after state is saved, so it may not
        // survive a state restore.
        transaction.commitNowAllowingStateLoss();
        transaction = null;
    }

}
