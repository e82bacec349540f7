/*
 * Shows a book as one vertical list in which each chapter is one row; the chapter list is shared
 * with the adapter. Scrolling drives checkChapterBoundary, both on every scroll step and three
 * seconds after the list comes to rest. That method moves currentIndex and asks loadNextChapter or
 * loadPreviousChapter to fill in missing chapter text. Text comes from ChapterCacheUtils when it
 * is cached there; otherwise it is requested through listener.onLoadChapter, and the host passes
 * the result back to onChapterLoaded. The view also reports the character at the top of the screen
 * as reading progress, and scrollToChapter restores such a position. Set bookId and the listener
 * before the first updateChapters, because that call may already load chapters.
 */
package com.velvitra.ellatia.ui.novel;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Layout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvitra.ellatia.R;
import com.velvitra.ellatia.http.api.NovelDetailApi;
import com.velvitra.ellatia.ui.novel.adapter.NovelReaderAdapter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import reader.ChapterCacheUtils;
import reader.NovelListener;

import java.util.ArrayList;
import java.util.List;

/**
 * currentIndex is a position in chapters, not a chapter's no. pendingChapterId is set whenever a
 * load request goes out and is set to null in onChapterLoaded.
 */
public class MyNovelReaderView extends RecyclerView {

    // Adapter
    public NovelReaderAdapter adapter;
    public Context context;

    // chapter list 章节列表
    public ArrayList<NovelDetailApi.ChapterBean> chapters;

    // 章节事件回调监听器
    public NovelListener listener;

    // Linear layout管理器
    public LinearLayoutManager layoutManager;

    // 当前看到的chapter 索引
    public int currentIndex = 0;

    // 最后一次chapter 请求的id记录下来
    public String pendingChapterId = "";

    // 是否正在请求章节内容
    public boolean isLoadingChapter = false;
    /**
     * Set together with isLoadingChapter when a request goes out. checkChapterBoundary clears the
     * flag once more than 1000 ms have passed, even if no reply has arrived.
     */
    public long loadStartTime = 0L;

    // 最后一次阅读位置记录（字符位置）
    public int lastCharPosition = -1;
    /**
     * Used with lastCharPosition to throttle reportReadingPosition. Because lastCharPosition
     * starts at -1, a first report at character 0 gives |0 - (-1)| = 1, which is not above 1, so
     * that report is skipped.
     */
    public long lastReportTime = 0L;

    // Pending retry of scrollToChapterOffset, cancelled when the user drags the list.
    private Runnable pendingOffsetScroll;

    // 小说Id
    public String bookId;

    /**
     * 消息处理器 - 延迟检测章节边界
     */
    public Handler handler = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(@NonNull Message msg) {
            Log.i("MyNovel", "检测有没有边界没动");
            // Every message runs the check, whatever its what value; the scroll listener sends
            // what 0.
            checkChapterBoundary();
        }
    };

    public MyNovelReaderView(Context context) {
        this(context, null);
    }

    public MyNovelReaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The two shorter constructors chain here with null attrs and style 0, so setupViews runs once
     * per instance.
     */
    public MyNovelReaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        setupViews();
    }


    // ==================== 初始化 ====================

    /**
     * 设置界面组件
     */
    private void setupViews() {
        // This list object is created once and only changed in place afterwards, so the adapter
        // built below sees every update after a notify call.
        chapters = new ArrayList<>();
        layoutManager = new LinearLayoutManager(context);
        setLayoutManager(layoutManager);

        // The adapter gets the chapter-click callback, the shared list, and a plain click listener
        // used to toggle the menu.
        adapter = new NovelReaderAdapter(
                this::onChapterClick,
                chapters,
                new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if( listener != null){
                            listener.onToggleMenu();
                        }
                        // The click is passed to the Sensors tracking helper whether or not a
                        // listener is set.
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                }
        );

        setAdapter(adapter);

        setNestedScrollingEnabled(true);
        setupScrollListener();
    }

    // ==================== Public interface ====================

    public int getChapterCount() {
        return chapters.size();
    }

    public NovelReaderAdapter getNovelAdapter() {
        return adapter;
    }

    /**
     * 绑定事件通知回调
     */
    public void setNovelListener(@NonNull NovelListener listener) {
        this.listener = listener;
    }

    /**
     * 根据位置获取 ChapterBean
     */
    @Nullable
    public NovelDetailApi.ChapterBean getChapterAt(int position) {
        NovelDetailApi.ChapterBean chapterBean = null;
        // Out-of-range positions, including RecyclerView.NO_POSITION (-1) and size(), give null;
        // checkChapterBoundary relies on this when it asks for lastVisibleItem + 1.
        if (position >= 0 && position < chapters.size()) {
            chapterBean = chapters.get(position);
        }
        return chapterBean;
    }

    /**
     * 根据章节id查找章节
     */
    @Nullable
    public NovelDetailApi.ChapterBean findChapterById(@NonNull String chapterId) {
        NovelDetailApi.ChapterBean chapterBean = null;
        for (int i = 0; i < chapters.size(); i++) {
            // The first match wins; TextUtils.equals also matches two null ids.
            if (TextUtils.equals(chapters.get(i).id, chapterId)) {
                chapterBean = chapters.get(i);
                break;
            }
        }
        return chapterBean;
    }

    /**
     * 更新章节列表
     */
    public void updateChapters(@Nullable List<NovelDetailApi.ChapterBean> chapterBeans) {
        // Null or empty input returns at once, with no index change, no loading and no notify.
        if (chapterBeans == null || chapterBeans.isEmpty()) return;

        if (chapters.isEmpty()) {
            chapters.addAll(chapterBeans);
        } else {
            // On later calls an incoming chapter only replaces an existing row with the same id.
            // Incoming ids not already present are not added, and the list keeps its order and
            // size.
            for (int i = 0; i < chapterBeans.size(); i++) {
                NovelDetailApi.ChapterBean newChapter = chapterBeans.get(i);
                for (int j = 0; j < chapters.size(); j++) {
                    NovelDetailApi.ChapterBean oldChapter = chapters.get(j);
                    if (oldChapter.id.equals(newChapter.id)) {
                        // An incoming chapter without text inherits the text already loaded, so a
                        // refreshed chapter list does not blank out rows that are already shown.
                        if (TextUtils.isEmpty(newChapter.fileContent)) {
                            newChapter.fileContent = oldChapter.fileContent;
                            chapters.set(j, newChapter);
                        } else {
                            chapters.set(j, newChapter);
                        }
                        break;
                    }
                }
            }
        }

        // Only the first item flagged isCurrent == 1 is used, even if several are flagged.
        for (int i = 0; i < chapterBeans.size(); i++) {
            NovelDetailApi.ChapterBean item = chapterBeans.get(i);
            if (item.isCurrent == 1) {
                // After a merge the incoming object itself sits in the list, so indexOf finds it.
                // If the item was dropped, the result is -1 and currentIndex stays as it was.
                int index = chapters.indexOf(item);
                if (index >= 0) {
                    currentIndex = index;
                }
                break;
            }
        }
        // Neighbouring chapters are loaded around the new currentIndex before the single full
        // refresh.
        loadPreviousChapter();
        loadNextChapter();
        adapter.notifyDataSetChanged();
    }

    /**
     * 跳转到具体章节位置, 顾及偏移量offset
     * @param target ChapterBean
     */
    public void scrollToChapter(NovelDetailApi.ChapterBean target) {
        final String chapterId = target.id;
        final int offset = target.position; // 字符位置

        // A missing id or a negative position is logged and ignored; position 0 is valid and means
        // the start of the chapter.
        if (TextUtils.isEmpty(chapterId) || offset < 0) {
            Log.w("MyNovel", "跳转参数无效: chapterId=" + chapterId + ", position=" + offset);
            return;
        }

        int targetIndex = -1;
        for (int i = 0; i < chapters.size(); i++) {
            if (chapterId.equals(chapters.get(i).id)) {
                targetIndex = i;
                break;
            }
        }
        if (targetIndex == -1){
            Log.w("MyNovel", "未找到目标章节: " + chapterId);
            return;
        }
        // 先滚到目标 item，再精准滚到字符位置
        layoutManager.scrollToPositionWithOffset(targetIndex, 0);
        // The scroll first brings the chapter's row to the top, so the later offset step can find
        // its laid-out view.
        final int scrollTarget = targetIndex;
        // Posting waits for the layout pass caused by the scroll; until then findViewByPosition
        // would usually return null.
        post(new Runnable() {
            @Override
            public void run() {
                scrollToChapterOffset(scrollTarget, offset);
            }
        });
    }

    // ==================== Internal ====================

    /**
     * 点击事件处理
     */
    public final void onChapterClick(NovelDetailApi.ChapterBean chapter) {
        // Calls the listener with no null check, so setNovelListener must be called before rows
        // can be clicked.
        listener.onChapterLocked(chapter);
    }


    /**
     * 设置文字颜色
     */
    public void setContentTextColor(int textSize) {
        if (adapter != null) {
            // The int is passed to the adapter's setThemeColor unchanged.
            adapter.setThemeColor(textSize);
        }
    }

    /**
     * 设置字体大小
     */
    public void setTextSize(int lineSpacing) {
        if (adapter != null) {
            // The int is passed to the adapter's setTextSize unchanged.
            adapter.setTextSize(lineSpacing);
        }
    }

    // ==================== Scroll-related ====================

    /**
     * 释放Handler资源
     */
    public void releaseHandler() {
        // Drops every queued boundary check. A pending pendingOffsetScroll retry is posted on the
        // view itself and is not removed here.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * 设置滚动监听器 处理滚动相关处理动作
     */
    public final void setupScrollListener() {
        addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Each move to idle queues another delayed check, so several idle events within
                // three seconds each run one check.
                if( newState == SCROLL_STATE_IDLE ){
                    // 3s 以后执行检测
                    handler.sendEmptyMessageDelayed(0, 3000);
                }
                // A drag cancels the queued checks and any character-offset retry, so a restore in
                // progress does not pull the list back under the user's finger.
                if( newState == SCROLL_STATE_DRAGGING ){
                    // 拖动时取消待执行的检测
                    handler.removeCallbacksAndMessages(null);
                    MyNovelReaderView.this.removeCallbacks(pendingOffsetScroll);
                }
                // 上报阅读进度（字符粒度）
                reportReadingPosition();

                // 回调当前阅读状况
                if( listener != null){
                    // This runs on every state change, idle, dragging or settling, so the menu is
                    // hidden and onChapterChanged fires even when currentIndex has not changed.
                    listener.onHideMenu();
                    // Guards against a currentIndex left beyond the end of the list.
                    if( currentIndex < chapters.size()) {
                        NovelDetailApi.ChapterBean currentChapter = chapters.get(currentIndex);
                        if( currentChapter != null) {
                            listener.onChapterChanged(currentChapter, currentIndex);
                        }
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Runs on every scroll step, so currentIndex follows the list while it moves.
                checkChapterBoundary();
            }
        });
    }

    /**
     * 检查是否到达章节边界，并更新当前章节索引
     */
    public final void checkChapterBoundary() {
        // For example, a load started at t = 0 blocks the checks until t = 1001 ms; after that the
        // flag is cleared and the check proceeds.
        if( isLoadingChapter){
            if( Math.abs(System.currentTimeMillis() - loadStartTime) > 1000){
                isLoadingChapter = false;
            }
        }
        // Without a listener or chapters there is nothing to notify or load.
        if( listener == null) return;
        if( chapters.isEmpty() ) return;
        if( !isLoadingChapter) {
            if (layoutManager == null) return;
            // Both positions may be NO_POSITION; getChapterAt then returns null.
            int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
            int lastVisibleItem = layoutManager.findLastVisibleItemPosition();

            int oldCurrentIndex = currentIndex;
            // The chapter after the last visible row decides below whether scrolling may go past a
            // locked chapter.
            NovelDetailApi.ChapterBean nextChapter = getChapterAt(lastVisibleItem + 1);
            NovelDetailApi.ChapterBean chapter = getChapterAt(lastVisibleItem);
            NovelDetailApi.ChapterBean chapter1 = getChapterAt(firstVisibleItem);



            // 最后一个可见章节已加锁
            if( chapter != null && chapter.isLock == 1) {
                // If the first visible chapter is unlocked and its no differs from the locked one
                // by at most 1, the locked chapter becomes current. For example, no 4 then no 5
                // switches to 5, but no 3 then no 5 does not.
                if (chapter1 != null && chapter1.isLock != 1) {
                    // 首个可见章节未加锁且与其相邻时，切换到加锁章节
                    if (Math.abs(chapter1.no - chapter.no) < 2){
                        currentIndex = lastVisibleItem;
                        listener.onChapterChanged(chapter, currentIndex);
                    }
                }
                // When nothing follows, or the next chapter is also locked, the check stops here,
                // so no further load is requested past the lock.
                if( nextChapter == null || nextChapter.isLock == 1){
                    return;
                }
            }

            // 判断新的索引是否在当前索引+1的范围内
            if (lastVisibleItem >= currentIndex + 1) {
                // Runs before currentIndex is updated, so the search for the next unloaded chapter
                // starts from the old index. For example, with currentIndex 3 and last visible row
                // 4, the search starts at row 4.
                loadNextChapter();
            }
            // The current chapter is the last visible row, not the first one.
            currentIndex = lastVisibleItem;

            // Listeners are only told about real index changes here; the state listener above
            // reports on every state change regardless.
            if( oldCurrentIndex != currentIndex){
                if(  currentIndex >= 0 && currentIndex < chapters.size()) {
                    NovelDetailApi.ChapterBean ci = chapters.get(currentIndex);
                    listener.onChapterChanged(ci, currentIndex);
                    Log.i("MyNovel", "章节变化上一章：" + oldCurrentIndex + "，当前章节：" + currentIndex + "当前章节名字： " + ci.name);
                }
            }

            // 判断新的索引是否在当前索引-1的范围内
            if (firstVisibleItem <= Math.max(0, currentIndex - 1)) {
                // For example, with currentIndex 5 a first visible row of 4 or lower loads row 4.
                // At index 0 or 1 the bound is 0, and loadPreviousChapter then returns at once
                // when the index is 0.
                loadPreviousChapter();
            }
            if (currentIndex != lastVisibleItem) {
                Log.i("MyNovel", "checkChapterBoundary当前看的章节:" + currentIndex + ", 第一个可见:"
                        + firstVisibleItem + ", 最后一个可见:" + lastVisibleItem);
            }
        }
    }

    /**
     * 上报当前阅读位置（字符粒度）
     */
    public final void reportReadingPosition() {
        // Progress is measured on the top visible row, which can be a different chapter from
        // currentIndex, since that follows the bottom row.
        if( listener == null) return;
        if( layoutManager == null ) return;
        int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
        // Also guards against a visible row past the end of the list.
        if( firstVisibleItem == RecyclerView.NO_POSITION || firstVisibleItem >= chapters.size()){
            Log.i("MyNovel", "***没有可见的item");
            return;
        }
        NovelDetailApi.ChapterBean topChapter = chapters.get(firstVisibleItem);
        if( topChapter != null && topChapter.fileContent != null){
            int charPosition = computeCharPosition(firstVisibleItem, topChapter);
            // 简单去抖：字符位置变更且时间间隔>100ms
            long now = System.currentTimeMillis();
            // The time gate comes first. lastReportTime only advances on an actual report, so
            // skipped calls do not extend the wait.
            if( now - lastReportTime < 100) return;
            // Changes of one character or less are ignored. For example, moving from 120 to 121 is
            // skipped, and moving to 123 is reported.
            if( Math.abs(charPosition - lastCharPosition) > 1){
                lastCharPosition = charPosition;
                listener.onReadProgress(topChapter, charPosition);
                lastReportTime = now;
            }
        }
    }

    /**
     * 计算指定章节在窗口最顶部可见行的字符位置
     * @param itemPosition RecyclerView position
     * @param chapter 章节
     * @return 字符位置
     */
    public final int computeCharPosition(int itemPosition, NovelDetailApi.ChapterBean chapter) {
        try {
            // If the row is not laid out, there is no TextView, or there is no Layout yet, the
            // result is 0 rather than a stale value.
            View itemView = layoutManager.findViewByPosition(itemPosition);
            if( itemView == null) return 0;

            TextView tvContent = itemView.findViewById(R.id.tg);
            if( tvContent == null || tvContent.getLayout() == null) return 0;
            Layout layout = tvContent.getLayout();
            if( layout == null) return 0;

            int[] itemLocation = new int[2];
            itemView.getLocationOnScreen(itemLocation);
            int[] recyclerLocation = new int[2];
            this.getLocationOnScreen(recyclerLocation);
            // This is the row's top relative to the list; it is negative once the row has scrolled
            // above the list's top edge.
            int itemTopOffset = itemLocation[1] - recyclerLocation[1];

            int[] textViewLocation = new int[2];
            tvContent.getLocationOnScreen(textViewLocation);
            // This is the distance from the row's top to the text view, which covers whatever sits
            // above the text in the row.
            int textViewTopOffset = textViewLocation[1] - itemLocation[1];

            // This is how far the viewport's top edge lies inside the text. For example, a row top
            // of -500 and a text offset of 80 give 420 px; a row that starts below the text top
            // gives 0.
            int hiddenHeight = Math.max(0, (-itemTopOffset) - textViewTopOffset);
            Log.i("MyNovel", "****计算章节itemTopOffset: " + itemTopOffset + ", textViewTopOffset: " + textViewTopOffset + ", hiddenTextHeight: " + hiddenHeight);

            int topVisibleLine = 0;
            if( hiddenHeight > 0){
                // Layout.getLineForVertical maps the pixel height to the line drawn at that
                // height.
                topVisibleLine = layout.getLineForVertical(hiddenHeight);
            }

            // Layout.getLineStart gives the index of that line's first character, so the result
            // always points to the start of a line.
            int charPosition = layout.getLineStart(topVisibleLine);
            // The result is clamped to the chapter text's length in case the laid-out text is
            // longer than fileContent.
            if( chapter.fileContent != null && charPosition > chapter.fileContent.length()){
                charPosition = chapter.fileContent.length();
            }
            Log.i("MyNovel", "****计算章节topVisibleLine: " + topVisibleLine + ", charPosition: " + charPosition);
            return  Math.max(0, charPosition);
        } catch (Exception e){
            Log.e("MyNovel", "计算字符位置时出错: " + e.getMessage());
            return 0;
        }
    }

    /**
     * 加载下一章节内容, 并且按照顺序取加载
     */
    public final void loadNextChapter() {
        // Only the single lowest-numbered unloaded chapter after currentIndex is considered on
        // each call.
        NovelDetailApi.ChapterBean bean = findNextUnloadedChapter();
        if( bean == null) return;
        // A locked candidate stops the loading; chapters beyond it are not tried.
        if( bean.isLock == 1) return;
        Log.i("MyNovel", "按顺序请求章节内容:" + bean.name + ", 章节序号:" + bean.no);
        if( !TextUtils.isEmpty(bean.fileContent)) return;

        // A cached copy saves a request. The row is found again by id, because the candidate's row
        // is not returned by the search.
        String cacheContent = ChapterCacheUtils.getChapter(bookId, bean.id);
        if( !TextUtils.isEmpty(cacheContent)){
            bean.fileContent = cacheContent;
            for( int i = 0; i < chapters.size(); i++){
                if( TextUtils.equals(chapters.get(i).id, bean.id)){
                    adapter.notifyItemChanged(i);
                    break;
                }
            }
            Log.i("MyNovel", "从本地缓存加载下一章内容: " + bean.name);
            return;
        }
        if( listener != null){
            pendingChapterId = bean.id;
            isLoadingChapter = true;
            loadStartTime = System.currentTimeMillis();
            // The flag passed is true when the chapter's no is at most 2 above currentIndex. For
            // example, no 7 with currentIndex 5 gives true, and no 9 gives false.
            listener.onLoadChapter(bean.id, (bean.no - currentIndex) <= 2);
        }
    }

    /**
     * 加载上一章节内容
     */
    public final void loadPreviousChapter() {
        // There is no previous row at index 0, and the same is true for an index below 0.
        if (currentIndex <= 0) return;

        // Only the row directly before currentIndex is checked, not the nearest unloaded one.
        NovelDetailApi.ChapterBean chapter = chapters.get(currentIndex - 1);

        if (!TextUtils.isEmpty(chapter.fileContent) || chapter.isLock == 1) {
            return;
        }

        // A cache hit fills the row at once and skips the request and the loading flag.
        String cacheContent = ChapterCacheUtils.getChapter(bookId, chapter.id);
        if (!TextUtils.isEmpty(cacheContent)) {
            chapter.fileContent = cacheContent;
            int chapterIndex = currentIndex - 1;
            adapter.notifyItemChanged(chapterIndex);
            Log.i("MyNovel", "从本地缓存加载上一章内容: " + chapter.name);
            return;
        }
        if (chapter.id != null && listener != null) {
            pendingChapterId = chapter.id;
            isLoadingChapter = true;
            loadStartTime = System.currentTimeMillis();
            // The flag is true when the chapter's no is below currentIndex. For example, no 3 with
            // currentIndex 4 gives 3 - 4 = -1 and so true.
            listener.onLoadChapter(chapter.id, (chapter.no - currentIndex) < 0);
        }
    }

    /**
     * 查找下一个需要加载的章节
     * @return ChapterBean
     */
    @Nullable
    public final NovelDetailApi.ChapterBean findNextUnloadedChapter() {
        // There is nothing after the last row; the check also stops get from reading past the end.
        if (currentIndex + 1 >= chapters.size()) return null;

        NovelDetailApi.ChapterBean nextChapter = null;
        // Candidates are compared by no, not by list position, so rows stored out of order still
        // give the next chapter by number.
        int curNo = chapters.get(currentIndex).no;
        int minNo = Integer.MAX_VALUE;

        for( int i = currentIndex + 1; i < chapters.size(); i++){
            NovelDetailApi.ChapterBean chapterBean = chapters.get(i);
            // For example, with the current no at 5 and empty rows numbered 8, 6 and 9 after it,
            // the result is no 6.
            if( chapterBean.no > curNo &&
                TextUtils.isEmpty(chapterBean.fileContent)){
                if( chapterBean.no < minNo){
                    minNo = chapterBean.no;
                    nextChapter = chapterBean;
                }
            }
        }
        return nextChapter;
    }


    /**
     * 处理章节加载完成事件
     */
    public void onChapterLoaded(NovelDetailApi.ChapterBean bean) {
        // The flag is cleared on any reply, even one for a chapter other than pendingChapterId.
        isLoadingChapter = false;
        pendingChapterId = null;

        // 保存到本地缓存
        if (!TextUtils.isEmpty(bean.fileContent) && !TextUtils.isEmpty(bean.id)) {
            // Content is cached under both bookId and the chapter id, so a later load for the same
            // book finds it without a request.
            ChapterCacheUtils.saveChapter(bookId, bean.id, bean.fileContent);
            Log.i("MyNovel", "保存章节内容到本地缓存: " + bean.name);
        }

        // The reply object replaces the row with the same id. If no row has that id, the chapter
        // is only cached.
        for (int i = 0; i < chapters.size(); i++) {
            NovelDetailApi.ChapterBean chapter = chapters.get(i);
            if (TextUtils.equals(bean.id, chapter.id)) {
                chapters.set(i, bean);
                adapter.notifyItemChanged(i);
                Log.i("MyNovel", "更新章节内容: " + bean.name);
                break;
            }
        }
    }

    /**
     * 根据章节偏移，精准定位
     * @param position 章节索引
     * @param charOffset 字符位置
     */
    public final void scrollToChapterOffset(int position, int charOffset) {
        try {
            // Edge Case
            if( charOffset <= 0) {
                // A zero or negative offset just aligns the chapter's top with the list's top,
                // with no need for a layout.
                layoutManager.scrollToPositionWithOffset(position, 0);
                Log.i("MyNovel", "跳转到章节 " + position + " 开头位置");
                return;
            }

            // findViewByPosition returns null until the row is laid out; see the retry below.
            View itemView = layoutManager.findViewByPosition(position);

            // While the item is not laid out, retry after 100 ms. Retries continue until the view
            // and its layout appear or the user drags the list.
            if( itemView == null){
                final int retryOffset = charOffset;
                pendingOffsetScroll = new Runnable() {
                    @Override
                    public void run() {
                        scrollToChapterOffset(position, retryOffset);
                    }
                };
                // Storing the runnable lets a drag cancel it. Each retry replaces the stored
                // reference with a new one.
                postDelayed(pendingOffsetScroll, 100);
                return;
            }

            TextView contentText = itemView.findViewById(R.id.tg);

            // The text view's Layout exists only after it has been measured, so this case retries
            // in the same way as a missing row.
            if( contentText == null || contentText.getLayout() == null ){
                final int retryOffset = charOffset;
                pendingOffsetScroll = new Runnable() {
                    @Override
                    public void run() {
                        scrollToChapterOffset(position, retryOffset);
                    }
                };
                postDelayed(pendingOffsetScroll, 100);
                return;
            }

            Layout layout = contentText.getLayout();
            // An index out of range throws here; the exception is caught below and only logged.
            NovelDetailApi.ChapterBean chapter = chapters.get(position);
            if( chapter.fileContent != null && charOffset > chapter.fileContent.length()){
                charOffset = chapter.fileContent.length();
            }
            // Layout.getLineForOffset finds the line that holds the character, and getLineTop
            // gives that line's pixel top inside the text.
            int lineNo = layout.getLineForOffset(charOffset);
            int layoutTop = layout.getLineTop(lineNo);
            TextView mTitle = itemView.findViewById(R.id.ug);
            int titleHeight = 0;
            if( mTitle != null){
                titleHeight = mTitle.getHeight();
            }
            int rvPaddingTop = contentText.getPaddingTop();
            // Pixels from the row's top to the target line are the title height plus the text's
            // top padding plus the line top. For example, 60 + 20 + 1200 gives 1280.
            int offset = titleHeight + rvPaddingTop + layoutTop;
            // A negative offset places the row's top that many pixels above the list's top, so the
            // target line lands at the top edge.
            layoutManager.scrollToPositionWithOffset(position, -offset);
            Log.i("MyNovel", "*****跳转到章节 " + position + " 字符位置 " + charOffset +
                    ", 行号 " + lineNo + ", 标题高度 " + titleHeight + ", 文本padding " +
                    rvPaddingTop + ", 行位置 " + layoutTop + ", 总偏移 " + offset);
        } catch (Exception e) {
            Log.e("MyNovel", "跳转到字符位置时出错: " + e.getMessage());
        }
    }
}
