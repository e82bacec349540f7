/*
 * Holds one chapter's display and purchase data, which BookChapterBeanDao maps field by field to a
 * table row. Rows are rebuilt in one of two ways: the no-argument constructor followed by the
 * setters, or the full constructor. isLocked derives a flag from is_free and consume_record.
 */
package com.galrario.reader.bean;

import java.io.Serializable;

/**
 * 展示章節的model
 */

public class BookChapterBean implements Serializable {

    /**
     * Fixed so that serialized instances stay readable after the class gains or loses members.
     */
    private static final long serialVersionUID = 56423411313L;

    private String novel_id;
    private String chapter_id;
    private String chapter_str;
    private String taskName;
    private int beans;
    private int is_free;
    private int consume_record;
    private long start;//開始章節的位置

    public BookChapterBean() {
    }

    /**
     * The argument order matches the table's column order, which readEntity in the DAO relies on
     * when it passes cursor columns 0 to 9 by position.
     */
    public BookChapterBean(String novel_id, String chapter_id, String chapter_str, String taskName, int beans, int is_free, int consume_record, long start, long end, long position) {
        this.novel_id = novel_id;
        this.chapter_id = chapter_id;
        this.chapter_str = chapter_str;
        this.taskName = taskName;
        this.beans = beans;
        this.is_free = is_free;
        this.consume_record = consume_record;
        this.start = start;
        this.end = end;
        this.position = position;
    }

    private long end;//結束的位置
    private long position;

    public int getBeans() {
        return beans;
    }

    public String getChapter_id() {
        return chapter_id;
    }

    public String getChapter_str() {
        return chapter_str;
    }

    public int getConsume_record() {
        return consume_record;
    }

    public long getEnd() {
        return end;
    }

    public int getIs_free() {
        return is_free;
    }

    public String getNovel_id() {
        return novel_id;
    }

    public long getPosition() {
        return position;
    }

    public long getStart() {
        return start;
    }

    public String getTaskName() {
        return taskName;
    }

    /**
     * True when either is_free or consume_record equals exactly 1. For example, is_free 0 with
     * consume_record 1 gives true, while is_free 0 with consume_record 2 gives false.
     */
    public boolean isLocked() {
        if(is_free == 1 || consume_record ==1){
            return true;
        }
        return false;
    }

    public void setBeans(int beans) {
        this.beans = beans;
    }

    public void setChapter_id(String chapter_id) {
        this.chapter_id = chapter_id;
    }

    public void setChapter_str(String chapter_str) {
        this.chapter_str = chapter_str;
    }

    public void setConsume_record(int consume_record) {
        this.consume_record = consume_record;
    }

    public void setEnd(long end) {
        this.end = end;
    }

    public void setIs_free(int is_free) {
        this.is_free = is_free;
    }

    public void setNovel_id(String novel_id) {
        this.novel_id = novel_id;
    }

    public void setPosition(long position) {
        this.position = position;
    }

    public void setStart(long start) {
        this.start = start;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }
}
