package com.milario.component.ui.mine.fix.factorie.entity.event;

/**
 * EventBus events of the factory screens.
 */
public class FactorieBaseEvent {

    /**
     * A goods quantity changed in the replenishment cart: the new quantity and the goods row.
     * (-1, -1) asks for a full reload.
     */
    public static class AddCartEvent {
        private final int goodsNum;
        private final int position;

        public AddCartEvent(int goodsNum, int position) {
            this.goodsNum = goodsNum;
            this.position = position;
        }

        public int getGoodsNum() {
            return goodsNum;
        }

        public int getPosition() {
            return position;
        }
    }
}
