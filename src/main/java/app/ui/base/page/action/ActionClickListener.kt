package app.ui.base.page.action

/**
 * 页面标记: 实现它的页面在回到前台时可以展示广告
 */
interface ActionClickListener
