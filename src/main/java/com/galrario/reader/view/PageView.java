package com.galrario.reader.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The reader's page view as the novel layout inflates it. Nothing calls into it beyond inflation.
 */
public class PageView extends View {

    public PageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
