package com.belnetec.betterman.data.bean.common;

/**
 * TjGraph（本版本未使用该接口的字段）
 */
public class TjGraph {
}
