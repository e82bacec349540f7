/*
 * Splits a run of numbered videos into consecutive fixed-size, 1-based ranges, each kept as a
 * start, an end and a "start-end" label.
 */
package com.velvitra.ellatia.ellatia.dialog;

import java.util.ArrayList;
import java.util.List;

public class NewPager {
    private int start;
    private int end;
    private String section;

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public int getEnd() {
        return end;
    }

    public void setEnd(int end) {
        this.end = end;
    }

    public String getSection() {
        return section;
    }

    public void setSection(String section) {
        this.section = section;
    }


    /**
     * 根据视频总个数 每count个视频分一组，返回每个组的第几集到第几集
     *
     * @param videoCount 视频总个数
     * @param count 用于计算组数的每组个数
     * @return List<NewPager>
     */
    public static List<NewPager> getVideoSection(int videoCount, int count) {
        // Returns null rather than an empty list for a non-positive total or group size, so
        // callers have to check for it.
        if (videoCount <= 0 || count<=0) {
            return null;
        }
        // 设置默认的个数
        int defaultCount = count;
        // 根据视频总个数和分组个数得到组数
        int total = (videoCount - 1) / defaultCount + 1;
        // total is a ceiling division done in integers: 25 videos in tens give 24 / 10 + 1 = 3
        // groups, and exactly 20 give 19 / 10 + 1 = 2.
        List<NewPager> videoSections = new ArrayList<>();
        for (int i = 0; i < total; i++) {
            // Sections are 1-based: with a count of 10, 25 videos give 1-10, 11-20 and 21-25,
            // with the last end clamped to videoCount.
            int itemStart = defaultCount * i + 1;
            int itemEnd = defaultCount * (i + 1);
            if (itemEnd > videoCount) {
                itemEnd = videoCount;
            }
            String section = itemStart + "-" + itemEnd;
            NewPager videoSection = new NewPager();
            videoSection.setStart(itemStart );
            videoSection.setEnd(itemEnd);
            videoSection.setSection(section);
            videoSections.add(videoSection);
        }
        return videoSections;
    }
}
