/*
 * Ties each parking-space status to its string id, such as "free" or "closed".
 */
package group.flowbird.mpp.models

enum class PosStatus(val id:String?){

    OLD_METER_STATUS("old"),
    FREE_STATUS("free"),
    OCCUPIED_STATUS("occupied"),
    CLOSED_STATUS("closed")

}
