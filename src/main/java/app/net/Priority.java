/*
 * Four priority levels in declaration order LOW, NORMAL, HIGH, IMMEDIATE. RequestConfig starts at
 * NORMAL.
 */
package app.net;

/**
 * 任务优先级。
 *
 */
public enum  Priority {
    LOW,NORMAL,HIGH,IMMEDIATE;
    Priority(){
    }
}
