/*
 * Holds two VideoTagEntity lists, list and reason, of the same element type.
 */
package com.milario.model.entity;

import java.io.Serializable;
import java.util.List;

public class VideoTagList implements Serializable {

    public List<VideoTagEntity> list;
    public List<VideoTagEntity> reason;

}
