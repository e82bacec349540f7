/*
 * Carries nine values, all set together by the one constructor: a position, a lock flag, an unlock
 * number, an ad flag, a left count, and the islx, lxNumber, isDisobey and isMbi values. Position,
 * lock flag, unlock number, ad flag and left count have setters. islx, lxNumber, isDisobey and
 * isMbi only have getters, so they are fixed once the object is built.
 */
package com.velvitra.ellatia.ellatia.event;

//用来修改锁的状态
public class PlayEvent {
    private int position;

    private boolean lockFlag;

    private int unlock;
    /**
     * The accessors drop the "is" from the field name, giving isAdvertising() and
     * setAdvertising().
     */
    private boolean isAdvertising;

    public boolean isAdvertising() {
        return isAdvertising;
    }

    public void setAdvertising(boolean advertising) {
        isAdvertising = advertising;
    }

    private int leftCount;



    public int getLeftCount() {
        return leftCount;
    }

    public void setLeftCount(int leftCount) {
        this.leftCount = leftCount;
    }

    public boolean isIslx() {
        return islx;
    }

    private boolean islx;//是否是连续集


    public int getLxNumber() {
        return lxNumber;
    }

    private int lxNumber;//连续集超过多少集

    public boolean isDisobey() {
        return isDisobey;
    }

    private boolean isDisobey;//点击了当前之外的集数

    public boolean isMbi() {
        return isMbi;
    }

    private boolean isMbi;


    /**
     * Argument order matters because neighbours share types: unLock and leftCount are both ints,
     * and islx, isDisobey and isMbi are all booleans, so a swap still compiles.
     */
    public PlayEvent(int position, boolean lockFlag ,int unLock ,boolean isAdvertising ,int leftCount, boolean islx ,int lxNumber ,boolean isDisobey ,boolean isMbi) {
        this.position = position;
        this.lockFlag = lockFlag;
        this.unlock = unLock;
        this.isAdvertising = isAdvertising;
        this.leftCount = leftCount;
        this.islx = islx;
        this.lxNumber = lxNumber;
        this.isDisobey = isDisobey;
        this.isMbi = isMbi;
    }

    public int getUnlock() {
        return unlock;
    }

    public void setUnlock(int unlock) {
        this.unlock = unlock;
    }

    public boolean isLockFlag() {
        return lockFlag;
    }

    public void setLockFlag(boolean lockFlag) {
        this.lockFlag = lockFlag;
    }


    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
