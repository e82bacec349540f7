package app.callback;

import app.refresh.RefreshKernel;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public interface OnRefreshListener {
    /**
     * Receives each kernel handed to the visitor.
     */
    void visit(RefreshKernel kernel);
}
