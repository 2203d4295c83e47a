/*
 * Empty class with no fields or methods.
 */
package com.belnetec.betterman.data.bean.haonan;

public class PersonInfo {
}
