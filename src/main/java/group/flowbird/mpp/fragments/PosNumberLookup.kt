package group.flowbird.mpp.fragments

import group.flowbird.mpp.model.pojo.map.pos.Pos
import group.flowbird.mpp.utils.ParkFacilityIdGrabber

internal class PosNumberLookup(
    private val pos: Pos,
    private val fragment: ParkingMapFragment,
) {
    // Finds the stored pos whose id is the pos number and shows it.
    suspend fun run() {
        // Stored poses are matched on the number taken from pos.id, not on pos.id itself.
        val posNumber = ParkFacilityIdGrabber(pos.id).grabPosNumber()
        val allPoses = fragment.hkRepository.getAllPoses()
        val hkPos = allPoses.firstOrNull { posNumber == it.id }
        // With no match, the bottom sheet is left unchanged.
        if (hkPos != null) {
            fragment.showBottomSheetContent(hkPos, pos)
        }
    }
}
