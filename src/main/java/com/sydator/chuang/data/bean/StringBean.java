/*
 * Declares no fields or methods; only the members inherited from Object are available.
 */
package com.sydator.chuang.data.bean;

public class StringBean {
}
