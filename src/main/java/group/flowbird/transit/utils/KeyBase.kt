package group.flowbird.transit.utils

/**
 * Common type of the keys that group tickets (by group, or by code and operator).
 */
internal sealed class KeyBase
