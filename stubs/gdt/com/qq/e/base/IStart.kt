// Stand-in for the Tencent GDT ad SDK's marker of a start (splash) activity (com.qq.e.base.IStart).
package com.qq.e.base

interface IStart
