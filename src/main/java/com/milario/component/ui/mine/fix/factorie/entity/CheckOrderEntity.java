/*
 * Carries a refund check result: can_refund as an int flag and tips as free text.
 */
package com.milario.component.ui.mine.fix.factorie.entity;

public class CheckOrderEntity {
        /**
         * can_refund : 1
         * tips : 1.信息不同步时电站运营商未及时更新;
         2.所有订单进入机器接口充电无拒绝退款场景，继续扣款现象;
         3.充电使用过程中断充，停滞时有发生;
         4.任何一角设备故障，或者未被察觉;
         支持退款，无任何技术问题，傳疵维修费用退款，维修费用按照，当前发送，以后类似事件，无保证效率。如有疑问！可以谈話解决，问题处理无任何风向问题！协助厂家，务求底层安全。
         */

        public int can_refund;
        /**
         * tips can hold several numbered lines in one string, as the sample above shows.
         */
        public String tips;

}
