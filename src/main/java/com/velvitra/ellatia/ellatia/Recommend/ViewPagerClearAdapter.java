/*
 * Feeds a fixed list of fragments to a ViewPager and can remove every fragment the adapter created
 * from the FragmentManager. getItem and getCount read straight from the shared list. clear
 * rebuilds FragmentPagerAdapter's tags to find those fragments and removes them in one immediate
 * transaction.
 */
package com.velvitra.ellatia.ellatia.Recommend;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

public class ViewPagerClearAdapter extends FragmentPagerAdapter {

        private List<Fragment> mFragments;
        private FragmentManager mFragmentManger;
        private FragmentTransaction mCurTransaction;

        public ViewPagerClearAdapter(FragmentManager fm, List<Fragment> list) {
            // Behavior 0 is FragmentPagerAdapter's legacy mode, in which off-screen fragments get
            // setUserVisibleHint calls.
            this(fm, list, 0);
        }

        public ViewPagerClearAdapter(FragmentManager fm, List<Fragment> list, int behavior) {
            super(fm, behavior);
            mFragments = list;
            mFragmentManger = fm;

        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            // Both branches give the list size, so an empty list yields 0.
            return mFragments.size() == 0 ? 0 : mFragments.size();
        }

        public void clear(ViewGroup container) {
            if (mCurTransaction == null) {
                mCurTransaction = mFragmentManger.beginTransaction();
            }
            for (int i = 0; i < mFragments.size(); i++) {
                long itemId = getItemId(i);
                // The tag must match FragmentPagerAdapter's own naming of container id plus item
                // id; otherwise findFragmentByTag returns null and nothing is removed.
                String name = makeFragmentName(container.getId(), itemId);
                Fragment fragment = mFragmentManger.findFragmentByTag(name);
                if (fragment != null) {
                    mCurTransaction.remove(fragment);
                }
            }
            // The removal runs at once and does not throw if state was already saved. Resetting
            // the field makes the next clear start a fresh transaction.
            mCurTransaction.commitNowAllowingStateLoss();
            mCurTransaction = null;
        }

        private static String makeFragmentName(int viewId, long id) {
            return "android:switcher:" + viewId + ":" + id;
        }

}
