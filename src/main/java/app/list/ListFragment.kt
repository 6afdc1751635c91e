package app.list

/** The list page's types that the router's tool provider names; nothing in the tree calls a member. */
interface ListFragment {

    /** What the tool provider hands list actions to. */
    interface ActionClickListener
}
