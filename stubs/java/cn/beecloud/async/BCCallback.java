// Stand-in for BeeCloud's request callback.
package cn.beecloud.async;

import cn.beecloud.entity.BCResult;

public interface BCCallback {
    void done(BCResult result);
}
