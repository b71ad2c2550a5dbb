package group.flowbird.mpp.model.pojo.map

/**
 * One POS class serves the map and the parsers; this is the name the older code imports.
 */
typealias Pos = group.flowbird.mpp.model.pojo.map.pos.Pos
