package group.flowbird.transit.utils

/**
 * The transit module's stored settings.
 */
interface ISharedPreferencesTransit
