package group.flowbird.mpp.model.history.model

import group.flowbird.mpp.reimpl.webservices.BusinessObject

/**
 * One page of the history search and the number of rows the search found in all.
 */
class HistoryList : BusinessObject {
    var totalRows: Int = 0
    var historyList: List<History> = emptyList()
}
