package ui.popup;

/***
 * 面板状态
 **/
public enum PanelState {

    /**
     * Opening and Closing mark a panel still moving between Open and Close.
     */
    Open,       //打开状态
    Close,      //关闭状态
    Opening,    //正在打开
    Closing     //正在关闭
}
