/*
 * An event object for a cancel-follow request. It carries an integer source code in statues, a
 * cancel flag, and optionally an item id, a list position and a record. Each constructor fills
 * more fields than the last. Fields a constructor does not take keep Java defaults: 0, false or
 * null.
 */
package com.velvitra.ellatia.view.theaternew;

import com.velvitra.ellatia.http.api.MaiMengLibraryApi;

public class CancelBingWatchEvent {
    private  int statues;
    private boolean isCancel;
    private String id;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    private int position;


    /**
     * CancelBingWatchPopup posts this form for codes 1, 2 and 3, so id and item stay null and
     * position stays 0.
     */
    public CancelBingWatchEvent(int statues, boolean isCancel) {
        this.statues=statues;

        this.isCancel = isCancel;
    }

    /**
     * Used by the popup for code 5, which needs the id and position but no record.
     */
    public CancelBingWatchEvent(int statues, boolean isCancel,String id,int position) {
        this.statues=statues;

        this.isCancel = isCancel;
        this.id=id;
        this.position=position;
    }

    /**
     * The popup posts this form as a sticky event for code 6, so the record also reaches
     * subscribers that register after it was posted.
     */
    public CancelBingWatchEvent(int statues, boolean isCancel,String id,int position,MaiMengLibraryApi.Bean.RecordsBean item) {
        this.statues=statues;

        this.isCancel = isCancel;
        this.id=id;
        this.position=position;
        this.item=item;
    }

    private MaiMengLibraryApi.Bean.RecordsBean item;

    public MaiMengLibraryApi.Bean.RecordsBean getItem() {
        return item;
    }

    public void setItem(MaiMengLibraryApi.Bean.RecordsBean item) {
        this.item = item;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public CancelBingWatchEvent(int statues, boolean isCancel,String id) {
        this.statues=statues;

        this.isCancel = isCancel;
        this.id=id;
    }

    public  int getStatues() {
        return statues;
    }

    public void setStatues(int statues) {
        this.statues = statues;
    }

    public boolean isCancel() {
        return isCancel;
    }

    public void setCancel(boolean cancel) {
        isCancel = cancel;
    }
}
