/*
 * Serves ViewPager2 pages from a list of fragment instances filled through addFragment. The page
 * count equals the list size.
 */
package com.velvitra.ellatia.ui.search.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

public class RankingFragmentAdapter extends FragmentStateAdapter {

    public final ArrayList<Fragment> fragments = new ArrayList<>();

    // 构造方法中传递 FragmentActivity
    public RankingFragmentAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    // 提供方法来添加 Fragment
    public void addFragment(Fragment fragment) {
        // Only appends to the list and makes no notify call, so pages should be added before the
        // pager reads the item count.
        fragments.add(fragment);  // 将 Fragment 添加到列表中
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Returns the stored instance for that position rather than building a new fragment.
        return fragments.get(position);  // 根据位置返回相应的 Fragment
    }

    @Override
    public int getItemCount() {
        return fragments.size();  // 返回 Fragment 的总数
    }
}
