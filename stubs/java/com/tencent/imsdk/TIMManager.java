/*
 * Stand-in for the chat SDK's manager (the chat service is not to be had here): an in-memory
 * service. Login takes any non-blank signature, which the app gets from its server.
 */
package com.tencent.imsdk;

public class TIMManager {
    private static final TIMManager instance = new TIMManager();
    private String loginUser = "";

    public static TIMManager getInstance() {
        return instance;
    }

    public void login(final String identifier, final String userSig, final TIMCallBack callBack) {
        ImData.post(new Runnable() {
            @Override
            public void run() {
                if (identifier == null || identifier.isEmpty() || userSig == null || userSig.isEmpty()) {
                    callBack.onError(70001, "userSig is empty");
                    return;
                }
                loginUser = identifier;
                callBack.onSuccess();
            }
        });
    }

    /** The user logged in, or "" before login. */
    public String getLoginUser() {
        return loginUser;
    }
}
