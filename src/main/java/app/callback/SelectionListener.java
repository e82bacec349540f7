package app.callback;

import app.refresh.RefreshKernel;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

public interface OnLoadMoreListener {
    /**
     * Receives the kernel that was selected.
     */
    void onSelect(RefreshKernel kernel);
}
