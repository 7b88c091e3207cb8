/*
 * Declares an empty interface; it gives presenters no methods and no shared behaviour.
 */
package com.sydator.chuang.presenter;

public interface BasePresenter {
}
