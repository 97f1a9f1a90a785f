/*
 * Carries a new opinion for a topic: the topic id, the text and the image list.
 */
package com.milario.model.bean;

import java.io.Serializable;
import java.util.List;

public class OpinionBean implements Serializable {
    public int topicId;
    public String content;
    public List<String> img;
}
