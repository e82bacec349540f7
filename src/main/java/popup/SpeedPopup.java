package popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * The title bar's playback speed list: one row per speed, the current one highlighted; choosing a
 * row tells the listener and closes the popup.
 */
public class SpeedPopup extends PopupWindow {

    public static final float[] SPEEDS = {0.75f, 1.0f, 1.25f, 1.5f, 2.0f};

    public interface OnSpeedSelectedListener {
        void onSpeedSelected(float speed);
    }

    private OnSpeedSelectedListener onSpeedSelectedListener;

    public SpeedPopup(Context context, float currentSpeed) {
        super(context);
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(0xCC000000);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        for (float speed : SPEEDS) {
            TextView row = new TextView(context);
            row.setText(speed + "x");
            row.setGravity(Gravity.CENTER);
            row.setPadding(padding * 2, padding, padding * 2, padding);
            row.setTextColor(speed == currentSpeed ? 0xFFFF4D6A : Color.WHITE);
            row.setOnClickListener(v -> {
                if (onSpeedSelectedListener != null) {
                    onSpeedSelectedListener.onSpeedSelected(speed);
                }
                dismiss();
            });
            list.addView(row);
        }
        setContentView(list);
        // The list's measured width: a drop-down aligned to its anchor's right edge is placed by
        // its width.
        list.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        setWidth(list.getMeasuredWidth());
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        setFocusable(true);
    }

    public void setOnSpeedSelectedListener(OnSpeedSelectedListener listener) {
        onSpeedSelectedListener = listener;
    }
}
