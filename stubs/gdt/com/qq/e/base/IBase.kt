// Stand-in for the Tencent GDT ad SDK's marker of its own activities (com.qq.e.base.IBase).
package com.qq.e.base

interface IBase
