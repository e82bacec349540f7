package refresh;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import command.ActionCommand;

/**
 * Binding adapter of the list screens: pulling down runs the view model's refresh command and
 * pulling up its load-more command. A missing command leaves that gesture without an action.
 */
public class BindingAdapters {

    public static void bindCommands(SmartRefreshLayout refreshLayout, ActionCommand refreshCommand, ActionCommand loadMoreCommand) {
        refreshLayout.setOnRefreshListener(refreshCommand == null ? null : layout -> refreshCommand.execute());
        refreshLayout.setOnLoadMoreListener(loadMoreCommand == null ? null : layout -> loadMoreCommand.execute());
    }
}
