package app.routing.impl

/** The scope that probe options apply to. */
class CpuResponse
