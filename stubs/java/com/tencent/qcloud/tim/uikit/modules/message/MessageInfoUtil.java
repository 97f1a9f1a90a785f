// Stand-in for TUIKit's message builder: a custom message kept in memory (the IM SDK's own messages need its native library).
package com.tencent.qcloud.tim.uikit.modules.message;

import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMMessage;

public class MessageInfoUtil {
    public static MessageInfo buildCustomMessage(String data) {
        V2TIMCustomElem elem = new V2TIMCustomElem();
        elem.setData(data.getBytes());
        return new MessageInfo(new CustomMessage(elem));
    }

    private static class CustomMessage extends V2TIMMessage {
        private final V2TIMCustomElem elem;

        CustomMessage(V2TIMCustomElem elem) {
            this.elem = elem;
        }

        @Override
        public int getElemType() {
            return V2TIM_ELEM_TYPE_CUSTOM;
        }

        @Override
        public V2TIMCustomElem getCustomElem() {
            return elem;
        }
    }
}
