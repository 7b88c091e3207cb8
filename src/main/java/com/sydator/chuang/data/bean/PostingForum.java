/*
 * Declares a public class with no fields or methods of its own.
 */
package com.sydator.chuang.data.bean;

public class PostingForum {
}
