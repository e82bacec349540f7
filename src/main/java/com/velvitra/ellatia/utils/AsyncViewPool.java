/*
 * Keeps a per-layout pool of views inflated ahead of time off the main thread, held through soft
 * references so the garbage collector may reclaim them. obtainView hands out a pooled view when
 * one survives and then starts a refill; otherwise it inflates synchronously with the parent's
 * context and does not refill. A refill inflates one view at a time through AsyncLayoutInflater.
 * Each finished view is added to the pool before the next one is requested, until the layout's
 * target size is reached.
 */
package com.velvitra.ellatia.utils;

import android.content.Context;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.asynclayoutinflater.view.AsyncLayoutInflater;

import java.lang.ref.SoftReference;
import java.util.Iterator;
import java.util.LinkedList;

public class AsyncViewPool {

    public final AsyncLayoutInflater asyncInflater;
    public final SparseIntArray cacheSizes = new SparseIntArray();
    public final int defaultCacheSize;
    public final ViewCache viewCache = new ViewCache();

    public AsyncViewPool(Context context) {
        this(context, 5);
    }

    public AsyncViewPool(Context context, int cacheSize) {
        // Inflation uses the application context wrapped with the caller's theme, so themed
        // attributes still resolve.
        Context contextThemeWrapper = new ContextThemeWrapper(context.getApplicationContext(), context.getTheme());
        asyncInflater = new AsyncLayoutInflater(contextThemeWrapper);
        // Applies to any layout without an entry in cacheSizes; it is five with the one-argument
        // constructor.
        defaultCacheSize = cacheSize;
    }

    public View obtainView(final int layoutId, @NonNull final ViewGroup parent) {
        View view = viewCache.getView(layoutId);

        if (view != null) {
            preloadView(layoutId, parent);
            return view;
        }

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return inflater.inflate(layoutId, parent, false);
    }

    public void preloadView(final int layoutId, final @NonNull ViewGroup parent) {
        // -1 marks a layout with no size set: after setCacheSize(id, 2) the target is 2, otherwise
        // it is defaultCacheSize.
        int targetCacheSize = cacheSizes.get(layoutId, -1);
        if (targetCacheSize == -1) {
            targetCacheSize = defaultCacheSize;
        }
        int currentSize = viewCache.getCachedCount(layoutId);

        // Counting at request time first drops cleared references; a pool holding 5 live views at
        // target 5 ends the refill chain here.
        if (currentSize >= targetCacheSize) {
            return;
        }

        asyncInflater.inflate(layoutId, parent,
                (view, resId, viewGroup) -> onViewInflated(layoutId, parent, view, resId, viewGroup));
    }

    public final void onViewInflated(int layoutId, ViewGroup parent, View view, int resId, ViewGroup viewGroup) {
        // Adding the view and calling preloadView again repeats the cycle: with target 3 and an
        // empty pool, three inflations run one after another.
        viewCache.recycleView(layoutId, view);
        preloadView(layoutId, parent);
    }

    public void setCacheSize(int layoutId, int cacheSize) {
        cacheSizes.put(layoutId, cacheSize);
    }

    public static class ViewCache {

        public final SparseArray<LinkedList<SoftReference<View>>> viewLists = new SparseArray<>();

        public int getCachedCount(int layoutId) {
            LinkedList<SoftReference<View>> refList = getOrCreateList(layoutId);
            Iterator<SoftReference<View>> iterator = refList.iterator();
            int count = 0;
            while (iterator.hasNext()) {
                SoftReference<View> ref = iterator.next();
                if (ref.get() == null) {
                    iterator.remove();
                } else {
                    count++;
                }
            }
            return count;
        }

        public void recycleView(int layoutId, View view) {
            LinkedList<SoftReference<View>> refList = getOrCreateList(layoutId);
            // offer appends at the tail while pop takes from the head, so views leave in the order
            // they were added.
            refList.offer(new SoftReference<>(view));
        }

        public View getView(int layoutId) {
            LinkedList<SoftReference<View>> refList = getOrCreateList(layoutId);
            return pollValidView(refList);
        }

        public final View pollValidView(LinkedList<SoftReference<View>> refList) {
            if (refList.isEmpty()) {
                return null;
            }
            SoftReference<View> viewRef = refList.pop();
            View view = viewRef.get();
            // Skips entries whose view was reclaimed, recursing once per cleared reference until
            // it reaches a live view or an empty list.
            return view != null ? view : pollValidView(refList);
        }

        public final LinkedList<SoftReference<View>> getOrCreateList(int layoutId) {
            LinkedList<SoftReference<View>> refList = viewLists.get(layoutId);
            if (refList == null) {
                refList = new LinkedList<>();
                viewLists.put(layoutId, refList);
            }
            return refList;
        }
    }
}
