// Stand-in for the Ocean Engine attribution SDK (BDConvert), which no registry serves: it accepts the calls and does nothing further.
package com.bytedance.ads.convert;

import android.app.Activity;
import android.content.Context;

public final class BDConvert {
    public static final BDConvert INSTANCE = new BDConvert();

    private BDConvert() {
    }

    public void init(Context context, Activity activity) {
    }
}
