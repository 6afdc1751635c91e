package app.remote

/** A record just saved: its key and text. */
class AdItem(val key: String, val value: String)
