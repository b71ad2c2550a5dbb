// Stand-in for the journey planner SDK (com.garlato.navitia.sdk), which is not served: the kinds
// and weights of text its configuration hands out fonts for.
package com.garlato.navitia.sdk.engine.design.util

enum class FontType { TEXT, NUMERIC }

enum class FontStyle { REGULAR, SEMI_BOLD, BOLD }
