/* Stand-in for the chat SDK (service not to be had here): see TIMManager. */
package com.tencent.imsdk;

public class TIMSoundElem extends TIMElem {
    public TIMSoundElem() {
        super(TIMElemType.Sound);
    }
}
