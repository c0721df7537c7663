/* Stand-in for the chat SDK (service not to be had here): see TIMManager. */
package com.tencent.imsdk;

public class TIMImageElem extends TIMElem {
    public TIMImageElem() {
        super(TIMElemType.Image);
    }
}
