package com.velvitra.ellatia.view.activity;

/**
 * Asks the theater screen to show one of its pages; go == 1 is its first (discover) page.
 */
public class GotoDiscover {

    private int go;

    public GotoDiscover(int go) {
        this.go = go;
    }

    public int getGo() {
        return go;
    }
}
