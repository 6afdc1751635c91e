/*
 * Stand-in for the Tencent GDT ad SDK's com.qq.e.base.IBase: the marker its activities carry.
 */
package com.qq.e.base;

public interface IBase {
}
