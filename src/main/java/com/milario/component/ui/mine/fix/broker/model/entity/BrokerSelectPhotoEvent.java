/*
 * Carries a photo-selection request: two integer codes and a path filled in later.
 */
package com.milario.component.ui.mine.fix.broker.model.entity;

public class BrokerSelectPhotoEvent {
    public  int type;
    public  int upType;
    public  String path;

    public BrokerSelectPhotoEvent(int type,int upType){
        this.type=type;
        this.upType=upType;
    }

}
