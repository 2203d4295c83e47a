/*
 * Read-only page of results; is_next false marks the last page.
 */
package com.belnetec.betterman.data.bean.common;

import java.util.List;

/**
 * 分页数据：本页列表和是否还有下一页
 */
public class PageList<T> {
    private List<T> list;
    private boolean is_next;

    public List<T> getList() {
        return list;
    }

    public boolean isIs_next() {
        return is_next;
    }
}
