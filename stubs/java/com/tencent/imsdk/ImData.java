/*
 * Stand-in for the chat SDK (service not to be had here): the chat service's state, kept in
 * memory and loaded from stubs/im.json on first use.
 */
package com.tencent.imsdk;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

final class ImData {
    private static JSONObject data;
    private static final Handler main = new Handler(Looper.getMainLooper());

    static synchronized JSONObject get() {
        if (data == null) {
            try {
                data = JSON.parseObject(new String(Files.readAllBytes(new File("stubs/im.json").toPath()), StandardCharsets.UTF_8));
            } catch (IOException e) {
                throw new IllegalStateException("chat stand-in: stubs/im.json", e);
            }
        }
        return data;
    }

    /** Callbacks come later on the main thread, as the service's do. */
    static void post(Runnable r) {
        main.post(r);
    }
}
