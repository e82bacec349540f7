package ui.popup;

/**
 * One constant for each of the four edges.
 */
public enum Edge {
    Left,   //左边缘
    Right,  //右边缘
    Top,    //上边缘
    Bottom, //下边缘
}
