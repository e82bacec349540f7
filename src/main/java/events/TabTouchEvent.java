package events;

import android.view.MotionEvent;

/** A touch on the home tab of MainActivity's bottom bar, handed on to the home page. */
public class TabTouchEvent {
    public MotionEvent motionEvent;
}
