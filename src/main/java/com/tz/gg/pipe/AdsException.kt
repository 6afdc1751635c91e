package com.tz.gg.pipe

/** Why a scene or ad may not show now: a rule's code (1015… for the trigger gates) and its message. */
class AdsException(val code: Int, message: String) : Exception(message)
