package ui.popup;

/***
 * 显示状态
 **/
public enum ShowState {

    /**
     * Showing and Dismissing are transitional states between Show and Dismiss.
     */
    Show,       //已经显示
    Showing,    //正在显示
    Dismiss,    //已经隐藏
    Dismissing  //正在隐藏
}
