package welfare;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.velvitra.ellatia.http.api.BalanceApi;
import com.velvitra.ellatia.http.api.CheckInListApi;
import com.velvitra.ellatia.http.api.TaskListApi;
import com.velvitra.ellatia.http.api.WelfareTaskListApi;

/**
 * One row of the welfare page's list, by item type. Points page (WelfaresAdapter): 1 the
 * check-in, 2 the new-user tasks, 3 the daily tasks. Coin page (WelfaresAdapter2): 1 the
 * account balance, 2 and 3 a task group, 4 the marketing activity's banner.
 */
public class WelfareItem implements MultiItemEntity {

    private final int itemType;
    private CheckInListApi.Bean signData;
    private WelfareTaskListApi.Bean taskData;
    private BalanceApi.Bean balance;
    private TaskListApi.Bean taskGroup;
    private TaskListApi.Bean.MarketActivityConfigVo marketActivity;

    public WelfareItem(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setCheckInData(CheckInListApi.Bean signData) {
        this.signData = signData;
    }

    public CheckInListApi.Bean getSignData() {
        return signData;
    }

    public void setData(WelfareTaskListApi.Bean taskData) {
        this.taskData = taskData;
    }

    public WelfareTaskListApi.Bean getTaskData() {
        return taskData;
    }

    public void setBalance(BalanceApi.Bean balance) {
        this.balance = balance;
    }

    public BalanceApi.Bean getBalance() {
        return balance;
    }

    /** The balance, as the coin page's account row shows it. */
    public BalanceApi.Bean getAccount() {
        return balance;
    }

    public void setTaskList(TaskListApi.Bean taskGroup) {
        this.taskGroup = taskGroup;
    }

    public TaskListApi.Bean getTaskGroup() {
        return taskGroup;
    }

    public void setMarketActivity(TaskListApi.Bean.MarketActivityConfigVo marketActivity) {
        this.marketActivity = marketActivity;
    }

    public TaskListApi.Bean.MarketActivityConfigVo getMarketActivity() {
        return marketActivity;
    }

    /** The marketing activity, as the coin page's banner row shows it. */
    public TaskListApi.Bean.MarketActivityConfigVo getBanner() {
        return marketActivity;
    }
}
