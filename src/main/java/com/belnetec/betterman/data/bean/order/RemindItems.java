package com.belnetec.betterman.data.bean.order;

/**
 * RemindItems（本版本未使用该接口的字段）
 */
public class RemindItems {
}
