package com.belnetec.betterman.data.bean.haonan;

/**
 * NotificationElement（本版本未使用该接口的字段）
 */
public class NotificationElement {
}
