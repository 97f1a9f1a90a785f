/*
 * Pairs one team record, a GroupPersonEntity, with its GoodsEntity.
 */
package com.milario.model.entity;

public class GroupInfoDetail {
    public GroupPersonEntity teams;
    public GoodsEntity good;
}
