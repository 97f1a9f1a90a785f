// Stand-in for the Tencent IM SDK's message: its element type and custom element.
package com.tencent.imsdk.v2;

public class V2TIMMessage {
    public static final int V2TIM_ELEM_TYPE_NONE = 0;
    public static final int V2TIM_ELEM_TYPE_CUSTOM = 2;

    public int getElemType() {
        return V2TIM_ELEM_TYPE_NONE;
    }

    public V2TIMCustomElem getCustomElem() {
        return null;
    }
}
