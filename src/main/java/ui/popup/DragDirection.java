package ui.popup;

/**
 * Direction of a drag gesture, one constant per screen direction.
 */
public enum DragDirection {

    DragToUp,       //向上拖动
    DragToBottom,   //向下拖动
    DragToLeft,     //向左拖动
    DragToRight;    //向右拖动
}
