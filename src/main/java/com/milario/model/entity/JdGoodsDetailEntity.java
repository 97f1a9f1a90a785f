/*
 * Bundles a JDGoodsEntity with its JdGoodsOption option list and JDGoodsStatus status list.
 */
package com.milario.model.entity;

import java.io.Serializable;
import java.util.List;

public class JdGoodsDetailEntity implements Serializable {

    public JDGoodsEntity goods;
    public List<JdGoodsOption> option;
    public List<JDGoodsStatus> status;
}
