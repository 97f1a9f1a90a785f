/*
 * Holds a Start record, a TabImageEntity list and a GuideImageEntity list. Start nests an Adv with
 * time and thumb strings beside two plain strings.
 */
package com.milario.model.entity;

import java.util.List;

public class StartEntity {

    public Start start;
    public List<TabImageEntity> tab;
    public List<GuideImageEntity> cube;

    public static class Adv {

        public String time;
        public String thumb;

    }

    public static class Start {

        public String startBig;

        public Adv adv;
        public String start;
    }
}
