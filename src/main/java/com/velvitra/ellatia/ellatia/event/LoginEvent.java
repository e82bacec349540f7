/*
 * Carries an integer login flag and a count; only the flag can be read or changed after
 * construction.
 */
package com.velvitra.ellatia.ellatia.event;

public class LoginEvent {

    private int islogin;

    private int count;

    public LoginEvent(int islogin, int count) {
        this.islogin = islogin;
        this.count = count;
    }


    public int getIslogin() {
        return islogin;
    }

    public void setIslogin(int islogin) {
        this.islogin = islogin;
    }
}
