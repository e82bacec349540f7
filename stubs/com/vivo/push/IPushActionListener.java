// Stand-in for vivo push, which no registry serves: registration succeeds without a token; nothing is delivered.
package com.vivo.push;

public interface IPushActionListener {
    void onStateChanged(int state);
}
