/*
 * Pairs two public int fields, point and money, set by the constructor but still writable
 * afterward.
 */
package com.test.momibox.bean;

import java.io.Serializable;

public class PointChargeBean implements Serializable {

    public PointChargeBean(int point, int money) {
        this.point = point;
        this.money = money;
    }

    public int point;
    public int money;
}
