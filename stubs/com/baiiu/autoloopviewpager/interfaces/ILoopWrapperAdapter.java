/*
 * Replacement for autoloopviewpager (com.baiiu.autoloopviewpager, not served by Maven Central): a
 * pager adapter used for looping tells how many distinct pages it has, without its copies.
 */
package com.baiiu.autoloopviewpager.interfaces;

public interface ILoopWrapperAdapter {

    int getRealCount();
}
