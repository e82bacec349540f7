/*
 * Registers no layouts with the data binding framework and hands binding lookups on to the
 * library's base adapters mapper. As constructed, both the tag table and the layout-name table are
 * empty, so layout lookups return 0 and both getDataBinder overloads return null. Only BR id 0 has
 * a name.
 */
package com.velvitra.base;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * A positive value would mark a layout whose root must carry a tag. The table starts empty,
     * and SparseIntArray.get returns 0 for an absent key, so both getDataBinder overloads take
     * their null path.
     */
    public static final SparseIntArray tagRequiredIds = new SparseIntArray(0);

    public abstract static class BrIds {
        public static final SparseArray brNames;

        static {
            SparseArray sparseArray = new SparseArray(1);
            brNames = sparseArray;
            // Id 0 is the data binding name for all properties. convertBrIdToString returns null
            // for any other id.
            sparseArray.put(0, "_all");
        }
    }

    public abstract static class LayoutIds {
        public static final HashMap layoutIdsByName = new HashMap(0);
    }

    @Override // androidx.databinding.DataBinderMapper
    public String convertBrIdToString(int i) {
        return (String) BrIds.brNames.get(i);
    }

    @Override // androidx.databinding.DataBinderMapper
    public List<DataBinderMapper> collectDependencies() {
        ArrayList arrayList = new ArrayList(1);
        // Lookups this mapper cannot answer are resolved by the base adapters mapper listed here.
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return arrayList;
    }

    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int i) {
        int i2 = tagRequiredIds.get(i);
        if (i2 <= 0) {
            return null;
        }
        // A tagged view yields null. An untagged view on a tag-requiring layout fails fast instead
        // of binding.
        if (view.getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override // androidx.databinding.DataBinderMapper
    public int getLayoutId(String str) {
        Integer num;
        // Null names and unknown names both map to 0, which the framework treats as no layout.
        if (str == null || (num = (Integer) LayoutIds.layoutIdsByName.get(str)) == null) {
            return 0;
        }
        return num.intValue();
    }

    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] viewArr, int i) {
        // A null or empty array returns before viewArr[0] is read. Only the first view's tag is
        // checked.
        if (viewArr == null || viewArr.length == 0) {
            return null;
        }
        int i2 = tagRequiredIds.get(i);
        if (i2 <= 0 || viewArr[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }
}
