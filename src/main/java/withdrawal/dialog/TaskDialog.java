package withdrawal.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.velvitra.ellatia.R;
import com.velvitra.ellatia.http.api.TaskListApi;

/**
 * The coin page's daily sign-in task as a dialog: the task's name and streak text and one button.
 * Before today's sign-in it signs in (onSign); after it, when the task's reward can be doubled,
 * it doubles the reward through a reward ad (onDouble). Both hand on the task's first item id.
 */
public class TaskDialog extends Dialog {

    public interface OnSignListener {
        void onSign(String taskId);

        void onDouble(String taskDoubleId);
    }

    private OnSignListener listener;
    private TaskListApi.Bean.TaskListBean task;
    private boolean signedToday;

    public TaskDialog(@NonNull Context context, boolean cancelable) {
        super(context);
        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelable);
    }

    public void setData(TaskListApi.Bean.TaskListBean task, boolean signedToday) {
        this.task = task;
        this.signedToday = signedToday;
    }

    public void setListener(OnSignListener listener) {
        this.listener = listener;
    }

    public void release() {
        listener = null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_welfare_prompt);
        ((TextView) findViewById(R.id.prompt_title)).setText(task.getTaskNameC());
        ((TextView) findViewById(R.id.prompt_text)).setText(signedToday ? task.getNextDaySignText() : task.getKeepSignText());
        TextView button = findViewById(R.id.prompt_button);
        String itemId = task.getItemList() == null || task.getItemList().isEmpty() ? task.getTaskId() : task.getItemList().get(0).getId();
        if (!signedToday) {
            button.setText(getContext().getString(R.string.welfare_sign_task_sign, task.getReward()));
            button.setOnClickListener(v -> {
                if (listener != null) listener.onSign(itemId);
            });
        } else if (task.getRewardDouble() == 1 && !TextUtils.isEmpty(task.getRewardDoubleBtnText())) {
            button.setText(task.getRewardDoubleBtnText());
            button.setOnClickListener(v -> {
                if (listener != null) listener.onDouble(itemId);
            });
        } else {
            button.setText(R.string.welfare_sign_task_signed);
            button.setOnClickListener(v -> dismiss());
        }
    }
}
