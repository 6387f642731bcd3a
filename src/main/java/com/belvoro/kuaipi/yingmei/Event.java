/*
 * Carries one printer status code to EventBus subscribers in the public msg field.
 */
package com.belvoro.kuaipi.yingmei;

/**
 * 打印机状态消息 (EventBus): 292 连接失败, 294 未选择打印机, 295 发送成功, 296 发送失败, 324 打印数据为空,
 * 325 开始打印.
 */
public class Event {
    public int msg;

    public Event(int msg) {
        this.msg = msg;
    }
}
