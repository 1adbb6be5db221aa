/*
 * Holds three public int fields; any field that is never assigned stays 0.
 */
package com.test.momibox.bean;

import java.io.Serializable;

public class PointChargeRequestParam implements Serializable {
    public int recharge_id;
    public int pay_type;
    public int discount_id;
}
