/*
 * Stand-in for the Tencent GDT ad SDK's com.qq.e.base.IOutApp: the marker of its out-of-app activities.
 */
package com.qq.e.base;

public interface IOutApp {
}
