/*
 * Immutable carrier of one int; subscribers filter events by comparing getType.
 */
package com.obtador.calendertool.markdown;

/**
 * 编辑页之间传递的事件：3 预览页被选中，4 编辑页暂停
 */
public class RxEvent {
    private final int type;

    public RxEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
