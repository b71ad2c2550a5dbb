/*
 * Lists three kinds of condition, each rendering its wire key through toString.
 */
package group.flowbird.mpp.model.customer

enum class ConditionType {
    PDP {
        override fun toString(): String {
            return "personalDataPolicy"
        }
    },
    EULA {
        override fun toString(): String {
            return "serviceCondition"
        }
    },
    LEGAL {
        override fun toString(): String {
            return "legalReferencies"
        }
    };

    companion object {
        /**
         * Searches every constant by its toString key, so "serviceCondition" gives EULA; a null
         * key, an unknown key or a constant name such as "EULA" gives null.
         */
        fun getByKey(key: String?): ConditionType? = key?.let { key ->
            for (item in values())
                if (item.toString() == key) return item
            null
        }
    }
}
