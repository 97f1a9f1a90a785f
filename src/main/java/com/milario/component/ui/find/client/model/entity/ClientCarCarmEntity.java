package com.milario.component.ui.find.client.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Factory, then its cars, then each car's model names. Serializable without serialVersionUID, so
 * field changes break stored copies.
 */
public class ClientCarCarmEntity implements Serializable {


    /**
     * cm_factory : 长安
     * cm_cars : [{"cm_car":"逸动","cm_models":["逸动ix25 DT 1.0T 双离合致领型","逸动ix25 DT 1.0T 双离合精英型","逸动ix25 DT 1.0T 双离合旗舰型","逸动ix25 DT 1.0T 双离合5速","逸动ix25 DT 1.0T 手致领型","逸动ix25 DT 1.0T 手精英型","逸动ix25 DT 1.0T 手旗舰型","逸动ix25 1.5t 双离合尊贵型","逸动ix25 1.5t 双离合致领型","逸动ix25 1.5t 双离合锋尚型","逸动ix25 1.5t 双离合尊尚型","逸动ix25 1.5t 双离合18款尊贵型","逸动ix25 1.5t 双离合18款致领型","逸动ix25 1.5t 双离合18款锋尚型","逸动ix25 1.5t 双离合18款尊尚型","逸动ix25 1.5t 手致领型","逸动ix25 1.5t 手精英型"]},{"cm_car":"CS35","cm_models":["CS35 1.6 自动型","CS35 1.6 手动1.5T优选型","CS35 1.6 手动朝阳版","CS35 1.6 手动逸韵版","CS35 2.0 自动豪华型","CS35 1.6 手动尊贵型","CS35 1.6 手动豪华型","CS35 2.0 自动优选型","CS35 2.0 自动精英型","CS35 2.0 手动优选型","CS35 2.0 手动豪华型","CS35 2.0 手动精英型","CS35 2.0 自动尊贵型1","CS35 2.0 自动尊贵型","CS35 1.6 手动渝韵型","CS35 1.4T 手动旗舰型","CS35 1.4T 手动精英型","CS35 1.4T 手动豪华型","CS35 1.4T 手动智导型","CS35 1.4T 自动尊贵型","CS35 1.4T 快乐型","CS35 1.4T 自动动力版","CS35 1.4T 手动动力版","CS35 1.4T 自动旗舰型","CS35 1.4T 自动精英型","CS35 1.4T 自动豪华型(旧款)","CS35 1.4T 手动上行型","CS35 1.4T 手动下行型","CS35 1.4T 自动智导型","CS35 1.4T 手动尊享型","CS35 1.4T 自动尊享型","CS35 1.548T 驭享型","CS35 1.548T 智享型","CS35 1.548T 悦享型","CS35 1.548T 荣耀型"]}]
     */

    public String cm_factory;
    /**
     * Element types reachable from here must be Serializable too, or writing the object throws
     * NotSerializableException.
     */
    public List<ClientCarCm> cm_cars;

    public static class ClientCarCm implements Serializable {
        /**
         * cm_car : 逸动
         * cm_models : ["逸动ix25 DT 1.0T 双离合致领型","逸动ix25 DT 1.0T 双离合精英型","逸动ix25 DT 1.0T 双离合旗舰型","逸动ix25 DT 1.0T 双离合5速","逸动ix25 DT 1.0T 手致领型","逸动ix25 DT 1.0T 手精英型","逸动ix25 DT 1.0T 手旗舰型","逸动ix25 1.5t 双离合尊贵型","逸动ix25 1.5t 双离合致领型","逸动ix25 1.5t 双离合锋尚型","逸动ix25 1.5t 双离合尊尚型","逸动ix25 1.5t 双离合18款尊贵型","逸动ix25 1.5t 双离合18款致领型","逸动ix25 1.5t 双离合18款锋尚型","逸动ix25 1.5t 双离合18款尊尚型","逸动ix25 1.5t 手致领型","逸动ix25 1.5t 手精英型"]
         */

        public String cm_car;
        /**
         * Plain strings; each model name already includes the car name and engine size, as in the
         * sample.
         */
        public List<String> cm_models;
    }
}
