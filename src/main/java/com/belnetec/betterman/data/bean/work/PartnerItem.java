package com.belnetec.betterman.data.bean.work;

/**
 * PartnerItem（本版本未使用该接口的字段）
 */
public class PartnerItem {
}
