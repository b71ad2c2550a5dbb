/*
 * Maps each connector or current type in the charging-point data to a drawable icon, a
 * display-name string resource and, for some entries, a preferences key. An entry is found either
 * by its Kotlin enum name or by the responseName string from the data. Outlet derives its
 * outletTypeName from its standard field through getByIdentifier. Both lookups compare strings
 * exactly, so any difference in case or spelling falls back to IEC_62196_TYPE1.
 */
package group.flowbird.mpp.model.pojo.map.pos

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import group.flowbird.mpp.R

enum class OutletType(@DrawableRes val iconResId: Int, val responseName: String, @StringRes val connectorNameResId: Int, val preferencesKey: String? = null) {

  CHADEMO(R.drawable.ic_chademo, "CHADEMO", R.string.mt_outletName_CHADEMO_main, "ev_chademo"),
  CHAOJI(R.drawable.ic_chaoji, "CHAOJI", R.string.mt_outletName_CHAOJI_main, "ev_chaoji"),
  /**
   * Entries built with only three arguments get a null preferencesKey. These are the DOMESTIC
   * letter types, both COMBO types and TESLA_S.
   */
  DOMESTIC_A(R.drawable.ic_socket, "DOMESTICA", R.string.mt_outletName_DOMESTICA_main),
  DOMESTIC_B(R.drawable.ic_socket, "DOMESTICB", R.string.mt_outletName_DOMESTICB_main),
  DOMESTIC_C(R.drawable.ic_socket, "DOMESTICC", R.string.mt_outletName_DOMESTICC_main),
  DOMESTIC_D(R.drawable.ic_socket, "DOMESTICD", R.string.mt_outletName_DOMESTICD_main),
  DOMESTIC_E(R.drawable.ic_socket, "DOMESTICE", R.string.mt_outletName_DOMESTICE_main),
  DOMESTIC_F(R.drawable.ic_socket, "DOMESTICF", R.string.mt_outletName_DOMESTICF_main),
  DOMESTIC_G(R.drawable.ic_socket, "DOMESTICG", R.string.mt_outletName_DOMESTICG_main),
  DOMESTIC_H(R.drawable.ic_socket, "DOMESTICH", R.string.mt_outletName_DOMESTICH_main),
  DOMESTIC_I(R.drawable.ic_socket, "DOMESTICI", R.string.mt_outletName_DOMESTICI_main),
  DOMESTIC_K(R.drawable.ic_socket, "DOMESTICK", R.string.mt_outletName_DOMESTICK_main),
  DOMESTIC_L(R.drawable.ic_socket, "DOMESTICL", R.string.mt_outletName_DOMESTICL_main),
  DOMESTIC_M(R.drawable.ic_socket, "DOMESTICM", R.string.mt_outletName_DOMESTICM_main),
  DOMESTIC_N(R.drawable.ic_socket, "DOMESTICN", R.string.mt_outletName_DOMESTICN_main),
  DOMESTIC_O(R.drawable.ic_socket, "DOMESTICO", R.string.mt_outletName_DOMESTICO_main),
  IEC_62196_TYPE1(R.drawable.ic_iec_62196_type1, "IEC62196T1", R.string.freeFloat_chargingConnectorType_type1, preferencesKey = "ev_type1"),
  IEC_62196_TYPE2(R.drawable.ic_iec_62196_type2, "IEC62196T2", R.string.freeFloat_chargingConnectorType_type2, preferencesKey = "ev_type2"),
  IEC_62196_T1_COMBO(R.drawable.ic_socket, "IEC62196T1COMBO", R.string.mt_outletName_IEC62196T1COMBO_main),
  IEC_62196_T2_COMBO(R.drawable.ic_socket, "IEC62196T2COMBO", R.string.mt_outletName_IEC62196T2COMBO_main),

  TESLA_ROADSTER(R.drawable.ic_tesla_roadster, "TESLAR", R.string.mt_outletName_TESLAR_main, preferencesKey = "ev_tesla_roadster"),
  TESLA_S(R.drawable.ic_socket, "TESLAS", R.string.mt_outletName_TESLAS_main),
  /**
   * DOMESTIC_MAIN and TESLA_USA reuse the display-name strings of DOMESTIC_F and TESLA_S, so each
   * pair shows the same label with a different icon and key.
   */
  DOMESTIC_MAIN(R.drawable.ic_domestic, "DOMESTIC", R.string.mt_outletName_DOMESTICF_main, "ev_domestic"),
  TESLA_USA(R.drawable.ic_tesla_usa, "TESLAUSA", R.string.mt_outletName_TESLAS_main, "ev_tesla_usa"),
  OTHERS(R.drawable.ic_other, "OTHERS", R.string.mt_pos_evPointProperty_charging_outlets_other, preferencesKey = "ev_other_connectors"),

  /**
   * For the two current-type entries, the preferencesKey is the same string as the responseName.
   */
  EV_ALTERNATIVE_CURRENT(R.drawable.ic_ev_ac, "AC", R.string.freeFloat_chargingOverviewActivity_currentType_ac, "AC"),
  EV_DIRECT_CURRENT(R.drawable.ic_ev_dc, "DC", R.string.freeFloat_chargingOverviewActivity_currentType_dc, "DC");

  companion object {
    /**
     * Looks the type up by its enum name; falls back to [IEC_62196_TYPE1].
     */
    fun getOutletTypeResId(identifier: String?): Int {
      identifier ?: return IEC_62196_TYPE1.iconResId
      // Matches on name, not responseName. "IEC_62196_TYPE2" finds the type2 icon, while
      // "IEC62196T2" finds nothing and yields the type1 icon. Only CHADEMO, CHAOJI and OTHERS
      // match under both spellings.
      return entries.firstOrNull { it.name == identifier }?.iconResId ?: IEC_62196_TYPE1.iconResId
    }

    /**
     * Looks the type up by its [responseName]; falls back to [IEC_62196_TYPE1].
     */
    fun getByIdentifier(identifier: String?): OutletType {
      identifier ?: return IEC_62196_TYPE1
      // No two responseName values are the same, so at most one entry matches. For example, "DC"
      // gives EV_DIRECT_CURRENT, whereas "dc" gives IEC_62196_TYPE1.
      return entries.firstOrNull { it.responseName == identifier } ?: IEC_62196_TYPE1
    }
  }
}
