/*
 * Empty event type that BaseActivity subscribes to through EventBus.
 */
package com.milario.common.base;

/**
 * 用于EventBus的基本事件
 */
public class BaseEvent {
    public BaseEvent(){
    }
}
