/*
 * Holds a single public code string, set through its only constructor.
 */
package com.test.momibox.bean;

import java.io.Serializable;

public class ExchangePointRequestParam implements Serializable {
    public String code;

    public ExchangePointRequestParam(String code) {
        this.code = code;
    }
}
