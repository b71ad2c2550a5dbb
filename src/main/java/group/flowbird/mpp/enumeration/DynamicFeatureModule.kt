/*
 * Gives each dynamic feature module the module name string it is known by; ePurse is the only
 * entry.
 */
package group.flowbird.mpp.enumeration

enum class DynamicFeatureModule(val moduleName: String) {
    EPURSE("ePurse")
}
