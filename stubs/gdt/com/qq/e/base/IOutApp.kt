// Stand-in for the Tencent GDT ad SDK's marker of its out-of-app activities (com.qq.e.base.IOutApp).
package com.qq.e.base

interface IOutApp
