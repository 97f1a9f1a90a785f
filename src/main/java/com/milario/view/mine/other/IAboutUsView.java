/*
 * About screen callbacks: success delivers content and version strings, and failure carries
 * nothing.
 */
package com.milario.view.mine.other;

import com.milario.common.base.IBaseView;

public interface IAboutUsView extends IBaseView{
    void success(String content,String version);
    void fail();
}
