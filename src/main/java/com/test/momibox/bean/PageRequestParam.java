/*
 * Page number and page size, each set once through the only constructor.
 */
package com.test.momibox.bean;

import java.io.Serializable;

public class PageRequestParam implements Serializable {
    public int page;
    public int size;

    public PageRequestParam(int page, int size) {
        this.page = page;
        this.size = size;
    }
}
