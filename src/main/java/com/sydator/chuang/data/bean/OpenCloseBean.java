/*
 * Declares an empty class with no fields or methods.
 */
package com.sydator.chuang.data.bean;

public class OpenCloseBean {
}
