/*
 * An id and title pair, the element type of the label lists and of both lists in VideoTagList.
 */
package com.milario.model.entity;

import java.io.Serializable;

public class VideoTagEntity implements Serializable {

    public String id;
    public String title;
}
