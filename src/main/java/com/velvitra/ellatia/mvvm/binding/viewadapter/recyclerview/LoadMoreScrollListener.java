/*
 * Watches a RecyclerView's scrolling and, once the last item is on screen, passes the adapter's
 * item count to an ActionCommand. Scroll events go into a PublishSubject, and a throttled
 * subscription set up in the constructor makes the command call.
 */
package com.velvitra.ellatia.mvvm.binding.viewadapter.recyclerview;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;

import java.util.concurrent.TimeUnit;
import command.ActionCommand;


public class LoadMoreScrollListener extends RecyclerView.OnScrollListener {
    /*---滑动条滑到底部加载更多---*/
    public ActionCommand listener;
    /**
     * Each bottom-reached scroll event is emitted here, and the constructor's subscription turns
     * it into a command call.
     */
    public PublishSubject<Integer> subject = PublishSubject.create();

    public LoadMoreScrollListener(ActionCommand listener) {
        this.listener = listener;
        // onScrolled keeps firing while the list sits at the bottom, so throttleFirst passes only
        // the first value in each one-second window and drops the rest.
        subject
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer lastPosition) {
                        listener.execute(lastPosition);
                    }
                });
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        // The cast requires a LinearLayoutManager or a subclass; any other manager throws
        // ClassCastException.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int childCount = layoutManager.getChildCount();
        int itemCount = layoutManager.getItemCount();
        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
        // The last item is visible when the visible children reach the end, e.g. 5 children
        // starting at position 15 with 20 items gives 20 >= 20.
        if (childCount + firstVisibleItemPosition >= itemCount) {
            if (listener != null) {
                subject.onNext(recyclerView.getAdapter().getItemCount());
            }
        }
    }
}
