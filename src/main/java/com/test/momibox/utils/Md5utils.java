/*
 * Every overload funnels into the Object version; the login-form ones then turn the resulting
 * BaseRequest itself into a JSON string.
 */
package com.test.momibox.utils;

import com.google.gson.Gson;
import com.jaydenxiao.common.basebean.BaseRequest;
import com.test.momibox.bean.GetMsgCodeParam;
import com.test.momibox.bean.LoginParamBean;
import com.test.momibox.bean.ThirdLoginParam;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Signed request bodies: the parameter as JSON in data, signed with md5(data + token + uid).
 */
public class Md5utils {
    private static final Gson GSON = new Gson();

    public static BaseRequest getParamBody(Object param, String token, String uid) {
        String data = GSON.toJson(param);
        // Concatenation joins the three parts with no separator, so a null token or uid enters the
        // hash as the text null.
        return new BaseRequest(data, token, uid, md5(data + token + uid));
    }

    // Login-form bodies: the app key and secret take the token and uid slots.
    public static String getParamBody(GetMsgCodeParam param, String appKey, String appSecret) {
        // The cast picks the Object overload; without it this call would resolve to itself and
        // recurse until the stack overflows.
        return GSON.toJson(getParamBody((Object) param, appKey, appSecret));
    }

    public static String getParamBody(LoginParamBean param, String appKey, String appSecret) {
        return GSON.toJson(getParamBody((Object) param, appKey, appSecret));
    }

    public static String getParamBody(ThirdLoginParam param, String appKey, String appSecret) {
        return GSON.toJson(getParamBody((Object) param, appKey, appSecret));
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            // BigInteger with sign 1 reads the 16 digest bytes as a positive number, and %032x
            // pads to 32 hex digits, so a digest starting with a zero byte keeps its leading
            // zeros.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
