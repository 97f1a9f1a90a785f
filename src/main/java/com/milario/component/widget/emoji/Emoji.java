/*
 * Serializable cell data for the emoji panel, holding either emoji text or a delete marker.
 */
package com.milario.component.widget.emoji;

import java.io.Serializable;

public class Emoji implements Serializable {
    // 删除按钮的图片资源id，普通表情为0
    public int del;
    public String emoji;
}
