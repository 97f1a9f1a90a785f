/*
 * Holds intro page texts and images plus three nested Intro records in tx, tg and zy.
 */
package com.milario.model.entity;

import java.io.Serializable;

public class IntroEntity implements Serializable {

    public String background_img;
    public String thumb;
    public String title;
    public String content_title;
    public String url;
    public String content;
    public Intro tx;
    public Intro tg;
    public Intro zy;


    /**
     * Each Intro pairs int id and type with its content text, and is Serializable so the outer
     * IntroEntity can be serialized with it.
     */
    public static class Intro implements Serializable{

        public int id;
        public int type;
        public String content;
    }
}
