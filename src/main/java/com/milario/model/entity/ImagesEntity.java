/*
 * One media entry holding an image string, two video strings and the isimg flag.
 */
package com.milario.model.entity;

import java.io.Serializable;

public class ImagesEntity implements Serializable {
    public String img;
    public String videlurl; //第一帧
    public String videourl; //视频地址
    public boolean isimg; //是否是图片
}
