/* Stand-in for the chat SDK (service not to be had here): see TIMManager. */
package com.tencent.imsdk;

public class TIMGroupSystemElem extends TIMElem {
    public TIMGroupSystemElem() {
        super(TIMElemType.GroupSystem);
    }
}
