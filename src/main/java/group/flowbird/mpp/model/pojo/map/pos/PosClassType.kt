package group.flowbird.mpp.model.pojo.map.pos

/**
 * The POS classes are one enum; this is the name the map code imports.
 */
typealias PosClassType = group.flowbird.mpp.enumeration.PosClassType
