/*
 * A scene resolves its Token once through createModel, which tries six creation hooks in a fixed
 * order. Every token accessor, such as popupModel, info and current, returns that same object. Its
 * step group is resolved the same way from four hooks and cached in value. Showing follows an
 * order: prepare runs the slow checks and records the result, isAvailable adds the quick
 * shouldShow check to it, and markShown clears the record until prepare runs again.
 */
package app.popup.scenes

import androidx.fragment.app.Fragment
import app.catalog.model.BiAction
import app.lex.token.Group2
import app.lex.token.SceneItem
import app.lex.token.Token

/**
 * A scene popup: its texts and id (a [Token]), its icon, its cleaning steps and the checks that
 * decide whether it shows. The scenes override their hooks under different names; each hook is
 * declared here with a plain default, and [createModel], [taskGroup] and [prepare] call the one
 * the scene has.
 */
abstract class PopupScenes {

    /**
     * Lazy keeps no thrown exception, so a scene with no creation hook throws again on every read.
     */
    val token: Token by lazy { createModel() }

    val popupModel: Token get() = token

    fun token(): Token = token

    fun buildTask(): Token = token

    val info: Token get() = token

    private var prepared = false

    open fun getIconRes(): Int = 0

    @get:JvmName("iconResource")
    val iconRes: Int get() = getIconRes()

    open fun createToken(): Token? = null

    open fun createPopupModel(): Token? = null

    open fun createDialogConfig(): Token? = null

    open fun createPopupData(): Token? = null

    open fun createScene(): Token? = null

    open fun buildConfig(): Token? = null

    /**
     * The first non-null hook wins; for example a scene overriding only createScene gets its token
     * after the five earlier hooks return null. If no hook supplies one, it throws
     * IllegalStateException carrying the class name.
     */
    fun createModel(): Token = createToken() ?: createPopupModel() ?: createDialogConfig()
        ?: createPopupData() ?: createScene() ?: buildConfig()
        ?: throw IllegalStateException(javaClass.name)

    open fun getTaskData(): Group2? = null

    open fun createTaskSection(): Group2? = null

    open fun buildTaskConfig(): Group2? = null

    open fun getGroup(): Group2? = null

    /**
     * Same first-non-null order over four hooks; unlike createModel it returns null when none
     * supplies a group, and value then caches that null.
     */
    fun taskGroup(): Group2? = getTaskData() ?: createTaskSection() ?: buildTaskConfig() ?: getGroup()

    /** The steps of this popup, made once when first read. */
    val value: Group2? by lazy { taskGroup() }

    fun current(): Token = token

    /** The texts of the scene's prompt page and what its button answers. */
    class Content(val title: CharSequence, val description: CharSequence, val buttonText: CharSequence, val callbackResult: Boolean) {
        val subtitle: CharSequence get() = description
    }

    /**
     * The description comes from token.open here, while adItem below fills the same slot from
     * prefix0.
     */
    fun getContent(): Content = Content(token.text, token.open, token.infix, token.result)

    /** The texts of a tour page: title, subtitle and its button's word. */
    val adItem: Content get() = Content(token.text, token.prefix0, token.infix, token.result)

    /** The scene as its prompt page reads it: its id, title, text and the two buttons' words. */
    class Item(val type: Int, val text: String, val message: CharSequence, val confirmText: CharSequence, val cancelText: CharSequence)

    val item: Item get() = Item(token.id, token.text, token.open, token.infix, token.close)

    open fun shouldShow(item: Any?): Boolean = true

    open suspend fun checkScenes(item: Any?): Boolean = true

    open suspend fun shouldShowAsync(item: Any?): Boolean = true

    open suspend fun show(value: Any?): Boolean = true

    /** Runs the scene's own (slow) checks, which also fill its texts; kept for [isAvailable]. */
    suspend fun prepare(item: Any?): Boolean {
        // && stops at the first false, so a failing checkScenes skips the later checks.
        prepared = checkScenes(item) && shouldShowAsync(item) && show(item)
        return prepared
    }

    /**
     * False until a prepare has passed, whatever shouldShow says.
     */
    fun isAvailable(item: Any?): Boolean = prepared && shouldShow(item)

    /** The user answered the scene's prompt: it is not offered again until its checks run again. */
    fun markShown() {
        prepared = false
    }

    /** The scene as one item: its title, text and button text. */
    fun content(): SceneItem =
        SceneItem(token.text, token.prefix0.toString(), "", 0L, null, 0L, token.infix.toString())

    /** The items the scene's page lists (the files it found); none by default. */
    open fun children(): List<SceneItem>? = null

    /** The page shown before the cleaning steps; a scene without one shows none. */
    open fun createFragment(callback: BiAction<Fragment, Boolean>): Fragment? = null

    /**
     * Reflection finds the public createFragment, and its declaring class is the subclass only
     * when a scene overrides it. AppInstallPopupScenes therefore answers true, and a scene without
     * its own page answers false.
     */
    fun hasFragment(): Boolean =
        javaClass.getMethod("createFragment", BiAction::class.java).declaringClass != PopupScenes::class.java
}
