/* Stand-in for the chat SDK (service not to be had here): see TIMManager. */
package com.tencent.imsdk;

public enum TIMElemType {
    Text, Image, Sound, Video, File, GroupSystem
}
