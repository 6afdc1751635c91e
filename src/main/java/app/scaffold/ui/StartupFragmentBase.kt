package app.scaffold.ui

import app.base.list.ListFragment

class StartupFragmentBase : ListFragment()
