package com.linling.mylibrary.utils;

import com.alibaba.fastjson.JSON;

/** JSON text to objects and back, by JavaBean property names. */
public class JsonUtil {

    /** Parses JSON text; blank text gives null. */
    public static <T> T getObject(String json, Class<T> cls) {
        if (StringUtils.isBlank(json)) {
            return null;
        }
        return JSON.parseObject(json, cls);
    }

    /** Converts a value (JSON text or an object) to the given class. */
    public static <T> T getObjectFromObject(Object src, Class<T> cls) {
        return src == null ? null : getObject(getJsonString(src), cls);
    }

    /** JSON text of the value; a String is taken as JSON text already. */
    public static String getJsonString(Object src) {
        return src instanceof String ? (String) src : JSON.toJSONString(src);
    }
}
