package com.milario.component.ui.mine.fix.factorie.entity;

/**
 * The Alipay payment data the factory's pay request answers with.
 */
public class FactoriePayAlipayEntity {
}
