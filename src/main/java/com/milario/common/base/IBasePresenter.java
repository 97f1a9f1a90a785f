package com.milario.common.base;

/**
 * <p> IBasePresenter，Presenter基类</p>
 * <p>构造器，构造器注入View</p>
 */
public interface IBasePresenter {
}
